/*
 * Bean that describes one media format: extension, audio and video codec names, format id, size,
 * resolution, URL and a pixel count. Most members are plain accessors. Reading the resolution
 * trims it at the first comma, and haveAudio checks the audio codec name.
 */
package co.lorrefen.study.trend1.details;

public class YtDetail {
    private String ext;
    private String acodec;
    private String format_id;
    private String filesize;
    private String resolution;
    private String url;
    private String vcodec;
    /**
     * Stays 0 until setPixel is called.
     */
    private int pixel;

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getAcodec() {
        return acodec;
    }

    public void setAcodec(String acodec) {
        this.acodec = acodec;
    }

    public String getFormat_id() {
        return format_id;
    }

    public void setFormat_id(String format_id) {
        this.format_id = format_id;
    }

    public String getFilesize() {
        return filesize;
    }

    public void setFilesize(String filesize) {
        this.filesize = filesize;
    }

    /**
     * Reading this value also changes it. For example, "1280x720,60" is cut to "1280x720" and
     * written back to the field, so later reads never see the text after the comma. A null value
     * or one with no comma is returned unchanged.
     */
    public String getResolution() {
        if(resolution != null && resolution.contains(",")) {
            resolution = resolution.split(",")[0];
        }
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVcodec() {
        return vcodec;
    }

    public void setVcodec(String vcodec) {
        this.vcodec = vcodec;
    }

    public int getPixel() {
        return pixel;
    }

    public void setPixel(int pixel) {
        this.pixel = pixel;
    }

    /**
     * Returns true only for a non-null codec name containing "mp4a", such as "mp4a.40.2". A name
     * such as "opus" gives false.
     */
    public boolean haveAudio() {
        return acodec != null && acodec.contains("mp4a");
    }
}
