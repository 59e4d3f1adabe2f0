// Stand-in for the Google Places SDK's Places: initialization only (no place search behind it).
package com.google.android.libraries.places.api;

import android.content.Context;

public class Places {
    private static volatile boolean initialized;

    public static void initialize(Context context, String apiKey) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
