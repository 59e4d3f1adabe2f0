/*
 * Fills the seven view fields of AdViewHolder from a row view by id, and clears them in unbind.
 * There is only a two-argument constructor, so the caller supplies the row view as the root to
 * search. Each lookup checks both the id and the view class, so a row layout that lacks one of
 * these ids, or uses a different class, fails when binding rather than when the ad is shown.
 * unbind may run only once per binding.
 */
package com.welnero.welnero.helpers;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.welnero.welnero.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdViewHolder_ViewBinding implements Unbinder {
  private AdViewHolder target;

  @UiThread
  public AdViewHolder_ViewBinding(AdViewHolder target, View source) {
    // Kept so that unbind can clear the same holder's fields.
    this.target = target;

    // Assigns the package-private fields directly, so this class must stay in the same package as
    // AdViewHolder.
    target.adAdvertiser = Utils.findRequiredViewAsType(source, R.id.ad_advertiser, "field 'adAdvertiser'", TextView.class);
    target.adAppIcon = Utils.findRequiredViewAsType(source, R.id.ad_app_icon, "field 'adAppIcon'", CircleImageView.class);
    target.adBody = Utils.findRequiredViewAsType(source, R.id.ad_body, "field 'adBody'", TextView.class);
    target.adCallToAction = Utils.findRequiredViewAsType(source, R.id.ad_call_to_action, "field 'adCallToAction'", Button.class);
    target.adHeadline = Utils.findRequiredViewAsType(source, R.id.ad_headline, "field 'adHeadline'", TextView.class);
    target.adMedia = Utils.findRequiredViewAsType(source, R.id.ad_media, "field 'adMedia'", MediaView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'adView'", UnifiedNativeAdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdViewHolder target = this.target;
    // A second unbind throws, which exposes a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeat call fails the check above.
    this.target = null;

    target.adAdvertiser = null;
    target.adAppIcon = null;
    target.adBody = null;
    target.adCallToAction = null;
    target.adHeadline = null;
    target.adMedia = null;
    target.adView = null;
  }
}
