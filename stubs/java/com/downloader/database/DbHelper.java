// Stand-in for PRDownloader (not served by the registry; the project calls a modified API): in-memory table of the progress of running downloads.
package com.downloader.database;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DbHelper {

    private final Map<Integer, DownloadModel> models = new ConcurrentHashMap<>();

    /**
     * Returns null when the download is not running (not started yet, finished or cancelled).
     */
    public DownloadModel find(int id) {
        return models.get(id);
    }

    public void insert(DownloadModel model) {
        models.put(model.getId(), model);
    }

    public void remove(int id) {
        models.remove(id);
    }
}
