// Stand-in for umehara ogmapper's OgMapper: reads a page's Open Graph tags.
package io.umehara.ogmapper;

import java.io.IOException;
import java.net.URL;

import io.umehara.ogmapper.domain.OgTags;

public interface OgMapper {
    OgTags process(URL url) throws IOException;
}
