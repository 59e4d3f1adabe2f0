/*
 * Fills NewsSectionFragment's load-more button, fetching label, news list and swipe-refresh fields
 * from the inflated view by id, and sets all four back to null in unbind.
 */
package com.welnero.welnero.fragments.news;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;

public class NewsSectionFragment_ViewBinding implements Unbinder {
  private NewsSectionFragment target;

  @UiThread
  public NewsSectionFragment_ViewBinding(NewsSectionFragment target, View source) {
    this.target = target;

    // Each lookup raises an error naming the quoted field if the id is missing from the layout or
    // the view has a different type.
    target.btnLoadMore = Utils.findRequiredViewAsType(source, R.id.btn_load_more, "field 'btnLoadMore'", Button.class);
    target.labelFetching = Utils.findRequiredViewAsType(source, R.id.label_fetching, "field 'labelFetching'", TextView.class);
    target.newsView = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'newsView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsSectionFragment target = this.target;
    // The target is cleared before the fields, so calling unbind twice throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLoadMore = null;
    target.labelFetching = null;
    target.newsView = null;
    target.swipeRefresh = null;
  }
}
