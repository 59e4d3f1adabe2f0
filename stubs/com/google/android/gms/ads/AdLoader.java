// Stand-in for Google Mobile Ads' AdLoader: serves no ad. loadAd reports "no fill" (code 3) to the ad
// listener on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    public static final int ERROR_CODE_NO_FILL = 3;

    private final AdListener listener;

    private AdLoader(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (listener == null) return;
        LoadAdError error = new LoadAdError(ERROR_CODE_NO_FILL,
                "No fill: this build has no ad server, so no ad is available.", "com.google.android.gms.ads");
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(error));
    }

    public static class Builder {
        private AdListener listener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onLoaded) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
