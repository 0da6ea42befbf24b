// Stand-in for PRDownloader (not served by the registry; the project calls a modified API): downloads files over HTTP in the background.
package com.downloader;

import android.content.Context;

import com.downloader.internal.ComponentHolder;
import com.downloader.internal.DownloadRequestQueue;
import com.downloader.request.DownloadRequestBuilder;

public class PRDownloader {

    private PRDownloader() {
    }

    /**
     * Must run once before any download, e.g. in Application.onCreate.
     */
    public static void initialize(Context context) {
        ComponentHolder.getInstance().init(context.getApplicationContext());
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    public static void cancel(int downloadId) {
        DownloadRequestQueue.getInstance().cancel(downloadId);
    }

    public static Status getStatus(int downloadId) {
        return DownloadRequestQueue.getInstance().getStatus(downloadId);
    }

    /**
     * Number of downloads that are queued or running.
     */
    public static int getActiveQueueSize() {
        return DownloadRequestQueue.getInstance().getInQueList().size();
    }
}
