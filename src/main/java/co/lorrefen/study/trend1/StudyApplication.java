package co.lorrefen.study.trend1;

import android.app.Application;

import com.downloader.PRDownloader;

/**
 * The app's process start: the downloader that the download screens use needs the application
 * context before its first download.
 */
public class StudyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        PRDownloader.initialize(getApplicationContext());
    }
}
