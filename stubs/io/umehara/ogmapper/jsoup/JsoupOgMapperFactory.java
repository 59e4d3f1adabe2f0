// Stand-in for umehara ogmapper's JsoupOgMapperFactory: builds an OgMapper that fetches the page
// with jsoup and reads its og:* meta tags. A missing og:url gives the fetched URL; a missing
// og:title the <title>; a missing og:description the meta description.
package io.umehara.ogmapper.jsoup;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import io.umehara.ogmapper.OgMapper;
import io.umehara.ogmapper.domain.OgTags;

public class JsoupOgMapperFactory {
    private static final int TIMEOUT_MS = 15000;

    public OgMapper build() {
        return JsoupOgMapperFactory::map;
    }

    private static OgTags map(URL url) throws IOException {
        Document doc = Jsoup.connect(url.toString())
                .userAgent("Mozilla/5.0 (Linux; Android) AppleWebKit/537.36 (KHTML, like Gecko) Mobile Safari/537.36")
                .timeout(TIMEOUT_MS)
                .followRedirects(true)
                .get();
        String title = meta(doc, "og:title");
        String description = meta(doc, "og:description");
        URL pageUrl = toUrl(doc, "og:url");
        return new OgTags(
                title != null ? title : doc.title(),
                pageUrl != null ? pageUrl : new URL(doc.location()),
                toUrl(doc, "og:image"),
                description != null ? description : meta(doc, "description"),
                meta(doc, "og:site_name"));
    }

    private static Element metaElement(Document doc, String key) {
        return doc.selectFirst("meta[property=" + key + "], meta[name=" + key + "]");
    }

    private static String meta(Document doc, String key) {
        Element e = metaElement(doc, key);
        return e == null ? null : e.attr("content").trim();
    }

    /** The tag's content as an absolute URL, or null when missing or malformed. */
    private static URL toUrl(Document doc, String key) {
        Element e = metaElement(doc, key);
        if (e == null) return null;
        String abs = e.absUrl("content");
        try {
            return new URL(abs.isEmpty() ? e.attr("content").trim() : abs);
        } catch (MalformedURLException ex) {
            return null;
        }
    }
}
