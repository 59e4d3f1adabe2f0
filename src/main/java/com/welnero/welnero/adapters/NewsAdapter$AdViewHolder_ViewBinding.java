/*
 * Binds the five ad-row views of NewsAdapter.AdViewHolder from an inflated row, and clears them
 * again. The constructor looks up each view by its id in source and casts it to the field's type.
 * Utils.findRequiredViewAsType throws if a view is absent, naming the field in its message. unbind
 * then sets the same five fields to null.
 */
package com.welnero.welnero.adapters;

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

public class NewsAdapter$AdViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the row being bound until unbind runs; null means the bindings were already cleared.
   */
  private NewsAdapter.AdViewHolder target;

  @UiThread
  public NewsAdapter$AdViewHolder_ViewBinding(NewsAdapter.AdViewHolder target, View source) {
    this.target = target;

    target.adView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'adView'", UnifiedNativeAdView.class);
    target.adHeadline = Utils.findRequiredViewAsType(source, R.id.ad_headline, "field 'adHeadline'", TextView.class);
    target.adAdvertiser = Utils.findRequiredViewAsType(source, R.id.ad_advertiser, "field 'adAdvertiser'", TextView.class);
    target.adMedia = Utils.findRequiredViewAsType(source, R.id.ad_media, "field 'adMedia'", MediaView.class);
    target.adCallToAction = Utils.findRequiredViewAsType(source, R.id.ad_call_to_action, "field 'adCallToAction'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAdapter.AdViewHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adView = null;
    target.adHeadline = null;
    target.adAdvertiser = null;
    target.adMedia = null;
    target.adCallToAction = null;
  }
}
