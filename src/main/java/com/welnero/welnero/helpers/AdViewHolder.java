/*
 * RecyclerView row that loads and shows one native ad from Google Mobile Ads. getAdLoader only
 * builds a loader, and starting the load is left to the caller. Each ad that loads is passed to
 * inflateAd, which destroys the previous ad, registers the asset views with the
 * UnifiedNativeAdView, fills them, and hands the ad to the view last. The ad unit ID comes from a
 * native method in the "keys" library, which is loaded when the class initializes.
 */
package com.welnero.welnero.helpers;

import android.content.Context;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.welnero.welnero.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.nio.charset.StandardCharsets;

/**
 * Row that shows one native ad. Optional asset views the ad does not supply are hidden.
 */
public class AdViewHolder extends RecyclerView.ViewHolder {

    public static final @LayoutRes
    int LAYOUT_RES = R.layout.row_ad;

    @BindView(R.id.ad_advertiser)
    TextView adAdvertiser;
    @BindView(R.id.ad_app_icon)
    CircleImageView adAppIcon;
    @BindView(R.id.ad_body)
    TextView adBody;
    @BindView(R.id.ad_call_to_action)
    Button adCallToAction;
    @BindView(R.id.ad_headline)
    TextView adHeadline;
    @BindView(R.id.ad_media)
    MediaView adMedia;
    @BindView(R.id.ad_view)
    UnifiedNativeAdView adView;
    /**
     * Kept so that this ad can be destroyed when the next one replaces it.
     */
    private UnifiedNativeAd currentAd;

    // Native library that provides getAdMobUnitID()
    static {
        // Must succeed before getAdMobUnitID can be called; if the library cannot be loaded, the
        // class cannot be initialized.
        System.loadLibrary("keys");
    }

    public AdViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public AdLoader getAdLoader(Context context) {
        // The native method returns Base64 text, which is decoded and read as UTF-8 to form the ad
        // unit ID. Each call builds a new loader that delivers its ads to this holder.
        return new AdLoader.Builder(context, new String(Base64.decode(getAdMobUnitID(), Base64.DEFAULT), StandardCharsets.UTF_8))
                .forUnifiedNativeAd(this::inflateAd)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // Load failures are only logged, and the row keeps whatever it showed
                        // before.
                        Log.e("setupAdMob", "onAdFailedToLoad " + error.toString());
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();
    }

    private void inflateAd(UnifiedNativeAd nativeAd) {
        // Releases the previous ad's resources before this holder drops its reference to it.
        if (currentAd != null) {
            currentAd.destroy();
        }
        currentAd = nativeAd;
        // The asset views are registered with adView before setNativeAd, so the SDK knows which
        // views show which assets.
        adView.setBodyView(adBody);
        adView.setMediaView(adMedia);
        adView.setIconView(adAppIcon);
        adView.setHeadlineView(adHeadline);
        adView.setAdvertiserView(adAdvertiser);
        adView.setCallToActionView(adCallToAction);

        adHeadline.setText(nativeAd.getHeadline());
        // getMediaView returns adMedia, which was registered just above.
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // Body, call to action, icon and advertiser are optional. Each is hidden with GONE when
        // null, so it takes no space, while the headline is always set.
        if (nativeAd.getBody() != null) {
            adBody.setVisibility(View.VISIBLE);
            adBody.setText(nativeAd.getBody());
        } else {
            adBody.setVisibility(View.GONE);
        }

        if (nativeAd.getCallToAction() != null) {
            adCallToAction.setVisibility(View.VISIBLE);
            adCallToAction.setText(nativeAd.getCallToAction());
        } else {
            adCallToAction.setVisibility(View.GONE);
        }

        if (nativeAd.getIcon() != null) {
            adAppIcon.setVisibility(View.VISIBLE);
            adAppIcon.setImageDrawable(nativeAd.getIcon().getDrawable());
        } else {
            adAppIcon.setVisibility(View.GONE);
        }

        if (nativeAd.getAdvertiser() != null) {
            adAdvertiser.setVisibility(View.VISIBLE);
            adAdvertiser.setText(nativeAd.getAdvertiser());
        } else {
            adAdvertiser.setVisibility(View.GONE);
        }

        // Runs last, after every asset view has been filled.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Implemented in the "keys" native library.
     */
    private native String getAdMobUnitID();

}
