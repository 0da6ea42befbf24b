// Stand-in for PRDownloader (not served by the registry; the project calls a modified API): state of a download.
package com.downloader;

public enum Status {
    QUEUED,
    RUNNING,
    COMPLETED,
    CANCELLED,
    FAILED,
    UNKNOWN
}
