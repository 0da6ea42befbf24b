package co.lorrefen.study.trend1.type;

/**
 * How a PDF may be downloaded, as sent by the server in "downloadMode": private downloads go to the
 * app's own downloads list, public ones to the device's Downloads folder.
 */
public enum DownloadMode {
    DOWNLOAD_PRIVATE(1),
    DOWNLOAD_PUBLIC(2);

    private final int value;

    DownloadMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
