package co.lorrefen.study.trend1.details;

/**
 * One live-chat comment: the sender's name and the text.
 */
public class CommentDetail {
    private String name;
    private String message;

    public CommentDetail(String name, String message) {
        this.name = name;
        this.message = message;
    }

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }
}
