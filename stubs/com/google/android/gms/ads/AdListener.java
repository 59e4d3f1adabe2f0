// Stand-in for Google Mobile Ads' AdListener: ad load callbacks. The LoadAdError form passes the code on to
// the older int form, so a listener overriding either one hears about the failure.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
        onAdFailedToLoad(error.getCode());
    }
}
