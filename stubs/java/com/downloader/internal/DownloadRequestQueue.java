// Stand-in for PRDownloader (not served by the registry; the project calls a modified API): the downloads that are queued or running, run one at a time on a background thread.
package com.downloader.internal;

import com.downloader.Status;
import com.downloader.request.DownloadRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class DownloadRequestQueue {

    private static final DownloadRequestQueue INSTANCE = new DownloadRequestQueue();

    private final Map<Integer, DownloadRequest> inQueList = new ConcurrentHashMap<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "PRDownloader");
            thread.setDaemon(true);
            return thread;
        }
    });

    public static DownloadRequestQueue getInstance() {
        return INSTANCE;
    }

    /**
     * Queued and running downloads by id; a download leaves it when it ends or is cancelled.
     */
    public Map<Integer, DownloadRequest> getInQueList() {
        return inQueList;
    }

    public void addRequest(DownloadRequest request) {
        inQueList.put(request.getDownloadId(), request);
        executor.execute(request);
    }

    public void finish(DownloadRequest request) {
        inQueList.remove(request.getDownloadId(), request);
    }

    public void cancel(int downloadId) {
        DownloadRequest request = inQueList.remove(downloadId);
        if (request != null) {
            request.cancel();
        }
    }

    public Status getStatus(int downloadId) {
        DownloadRequest request = inQueList.get(downloadId);
        return request == null ? Status.UNKNOWN : request.getStatus();
    }
}
