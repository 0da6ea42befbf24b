/*
 * Mutable holder that pairs a float width with a float top margin; the constructor sets both, and
 * the setters can change either afterwards.
 */
package co.lorrefen.study.trend1.details;

public class ProfileFrameViewHeightWidth {
    /**
     * These fields have package access, so code in this package can read or change them without
     * going through the accessors.
     */
    float width;
    float marginTop;

    public ProfileFrameViewHeightWidth(float width, float marginTop) {
        this.width = width;
        this.marginTop = marginTop;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(float marginTop) {
        this.marginTop = marginTop;
    }
}
