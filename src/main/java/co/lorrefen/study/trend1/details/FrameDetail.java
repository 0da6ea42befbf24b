package co.lorrefen.study.trend1.details;

/**
 * One profile frame; framePic is the file name under the frame storage folder.
 */
public class FrameDetail {
    private String framePic;

    public String getFramePic() {
        return framePic;
    }
}
