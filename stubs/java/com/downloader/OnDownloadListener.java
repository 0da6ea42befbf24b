// Stand-in for PRDownloader (not served by the registry; the project calls a modified API): end of a download, called on the main thread.
package com.downloader;

public interface OnDownloadListener {

    void onDownloadComplete(long downloadId);

    void onError(Error error);
}
