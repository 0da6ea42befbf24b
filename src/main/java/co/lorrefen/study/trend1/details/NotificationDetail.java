package co.lorrefen.study.trend1.details;

/**
 * One delivered notification. createdAt is in the database form "yyyy-MM-dd HH:mm:ss".
 */
public class NotificationDetail {
    private String title;
    private String message;
    private String createdAt;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
