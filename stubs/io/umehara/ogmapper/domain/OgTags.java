// Stand-in for umehara ogmapper's OgTags: the Open Graph values of one page.
package io.umehara.ogmapper.domain;

import java.net.URL;

public class OgTags {
    private final String title;
    private final URL url;
    private final URL image;
    private final String description;
    private final String siteName;

    public OgTags(String title, URL url, URL image, String description, String siteName) {
        this.title = title;
        this.url = url;
        this.image = image;
        this.description = description;
        this.siteName = siteName;
    }

    public String getTitle() {
        return title;
    }

    public URL getUrl() {
        return url;
    }

    public URL getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public String getSiteName() {
        return siteName;
    }
}
