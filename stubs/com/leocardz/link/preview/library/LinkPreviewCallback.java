// Stand-in for leocardz link-preview's LinkPreviewCallback: onPre before the fetch, onPos with the
// result (isNull true when there was nothing to fetch or it failed).
package com.leocardz.link.preview.library;

public interface LinkPreviewCallback {
    void onPre();

    void onPos(SourceContent sourceContent, boolean isNull);
}
