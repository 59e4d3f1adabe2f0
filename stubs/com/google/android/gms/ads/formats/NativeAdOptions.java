// Stand-in for Google Mobile Ads' NativeAdOptions: default native ad options (nothing to set).
package com.google.android.gms.ads.formats;

public class NativeAdOptions {
    private NativeAdOptions() {
    }

    public static class Builder {
        public Builder() {
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
