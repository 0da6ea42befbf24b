package co.lorrefen.study.trend1.players.exo.model;

/**
 * One playable stream of a video: its quality label (e.g. "360p"), container extension, height
 * in pixels and URL.
 */
public class YTMedia {
    private String qualityLabel;
    private String ext;
    private int height;
    private String url;

    public String getQualityLabel() {
        return qualityLabel;
    }

    public void setQualityLabel(String qualityLabel) {
        this.qualityLabel = qualityLabel;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
