// Stand-in for PRDownloader (not served by the registry; the project calls a modified API): progress row of a running download.
package com.downloader.database;

public class DownloadModel {

    private final int id;
    private volatile long downloadedBytes;
    private volatile long totalBytes;

    public DownloadModel(int id, long totalBytes) {
        this.id = id;
        this.totalBytes = totalBytes;
    }

    public int getId() {
        return id;
    }

    public long getDownloadedBytes() {
        return downloadedBytes;
    }

    public void setDownloadedBytes(long downloadedBytes) {
        this.downloadedBytes = downloadedBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }
}
