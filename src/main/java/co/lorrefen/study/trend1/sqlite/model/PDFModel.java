package co.lorrefen.study.trend1.sqlite.model;

/**
 * One downloaded (or downloading) PDF row; videoId holds the PDF file id. downloadingState is "0"
 * while downloading and "1" when done; encryptionState is "1" once the file is ready to open.
 */
public class PDFModel {
    private String videoTitle;
    private String videoId;
    private String imageURL;
    private String downloadId;
    private String userId;
    private String downloadingState;
    private String encryptionState;
    private boolean downloadingFailed;

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(String downloadId) {
        this.downloadId = downloadId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDownloadingState() {
        return downloadingState;
    }

    public void setDownloadingState(String downloadingState) {
        this.downloadingState = downloadingState;
    }

    public String getEncryptionState() {
        return encryptionState;
    }

    public void setEncryptionState(String encryptionState) {
        this.encryptionState = encryptionState;
    }

    public boolean isDownloadingFailed() {
        return downloadingFailed;
    }

    public void setDownloadingFailed(boolean downloadingFailed) {
        this.downloadingFailed = downloadingFailed;
    }
}
