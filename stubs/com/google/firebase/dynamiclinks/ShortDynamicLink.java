// Stand-in for Firebase Dynamic Links' ShortDynamicLink: the shortened link.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {
    Uri getShortLink();

    /** How long the short path is: SHORT (a few characters) or UNGUESSABLE (17 characters). */
    interface Suffix {
        int UNGUESSABLE = 1;
        int SHORT = 2;
    }
}
