/*
 * Carries one stream's id, name, image and selection flag; only the flag has a setter, so a screen
 * can change the selection after the object is filled.
 */
package co.lorrefen.study.trend1.details;

/**
 * One stream of a super stream. isSelected holds "1" or "0" as text.
 */
public class StreamDetail {
    private String id;
    private String streamName;
    private String streamImage;
    private String isSelected;

    public String getId() {
        return id;
    }

    public String getStreamName() {
        return streamName;
    }

    public String getStreamImage() {
        return streamImage;
    }

    public String getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }
}
