/*
 * Pairs a Format with a stream URL. The format is fixed at construction, while the URL can be
 * replaced later. Two instances are equal when their formats are equal and their URLs are equal or
 * both null.
 */
package vn.telvazo.ytbextractorold;

public class YtFile {
    private String url;
    private final Format format;

    /**
     * Package-private, so only code in this package can create instances.
     */
    YtFile(Format format, String url) {
        this.format = format;
        this.url = url;
    }

    public String getUrl() {
        return this.url;
    }

    public Format getFormat() {
        return this.format;
    }

    @Deprecated
    public Format getMeta() {
        return this.format;
    }

    /**
     * Changing the URL changes the results of equals and hashCode. An instance already stored in a
     * hash-based set or used as a map key can no longer be found after this call.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            YtFile ytFile = (YtFile)o;
            if(this.format != null) {
                if(!this.format.equals(ytFile.format)) {
                    return false;
                }
            } else if(ytFile.format != null) {
                return false;
            }

            if(this.url != null) {
                return this.url.equals(ytFile.url);
            } else {
                return ytFile.url == null;
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Combines the two field hashes as 31 * formatHash + urlHash, counting a null field as 0.
        int result = this.format != null?this.format.hashCode():0;
        result = 31 * result + (this.url != null?this.url.hashCode():0);
        return result;
    }

    public String toString() {
        return "YtFile{format=" + this.format + ", url=\'" + this.url + '\'' + '}';
    }
}
