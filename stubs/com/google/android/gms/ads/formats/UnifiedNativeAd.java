// Stand-in for Google Mobile Ads' UnifiedNativeAd: a native ad's assets (never produced, as no ad is served).
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.MediaContent;

public abstract class UnifiedNativeAd extends NativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getAdvertiser();

    public abstract NativeAd.Image getIcon();

    public abstract MediaContent getMediaContent();

    public abstract void destroy();
}
