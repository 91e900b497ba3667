/*
 * Holds a cover image as a main URL and a mini URL. Both are set once in the constructor and only
 * read afterwards.
 */
package pl.prilatro.redcdn.portal.models;

public class Cover {
    private String mainUrl;
    private String miniUrl;

    public Cover(String mainUrl, String miniUrl) {
        this.mainUrl = mainUrl;
        this.miniUrl = miniUrl;
    }

    public String getMainUrl() {
        return mainUrl;
    }

    public String getMiniUrl() {
        return miniUrl;
    }

    @Override
    public String toString() {
        return "Cover{" +
                "mainUrl='" + mainUrl + '\'' +
                ", miniUrl='" + miniUrl + '\'' +
                '}';
    }
}
