// Stand-in for Google Mobile Ads' MobileAds: initialization only records that it happened; no ads are served.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
        Log.i("MobileAds", "Ads stand-in initialized; it serves no ads.");
    }
}
