/*
 * Binds the image, title and recommend views of NewsAdapter.NewsViewHolder by id, and unbind sets
 * them back to null. A second unbind call throws an IllegalStateException.
 */
package com.welnero.welnero.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;

public class NewsAdapter$NewsViewHolder_ViewBinding implements Unbinder {
  private NewsAdapter.NewsViewHolder target;

  @UiThread
  public NewsAdapter$NewsViewHolder_ViewBinding(NewsAdapter.NewsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id, so every one of these three ids must
    // exist in the row.
    target.newsImage = Utils.findRequiredViewAsType(source, R.id.news_image, "field 'newsImage'", ImageView.class);
    target.newsTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'newsTitle'", TextView.class);
    target.recommend = Utils.findRequiredViewAsType(source, R.id.recommend, "field 'recommend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAdapter.NewsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsImage = null;
    target.newsTitle = null;
    target.recommend = null;
  }
}
