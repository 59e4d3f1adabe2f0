// Stand-in for Google Mobile Ads' NativeAd: base of native ads, holding the Image type of their icon.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
