package co.lorrefen.study.trend1.details;

/**
 * One social link: display name, image file name and the link it opens.
 */
public class SocialLinkDetail {
    private String name;
    private String image;
    private String url;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
