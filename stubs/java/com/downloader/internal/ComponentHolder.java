// Stand-in for PRDownloader (not served by the registry; the project calls a modified API): holds the app context and the progress table.
package com.downloader.internal;

import android.content.Context;

import com.downloader.database.DbHelper;

public class ComponentHolder {

    private static final ComponentHolder INSTANCE = new ComponentHolder();

    private final DbHelper dbHelper = new DbHelper();
    private Context context;

    public static ComponentHolder getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public DbHelper getDbHelper() {
        return dbHelper;
    }
}
