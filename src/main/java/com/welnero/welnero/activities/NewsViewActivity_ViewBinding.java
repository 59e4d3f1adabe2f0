/*
 * Looks up NewsViewActivity's action bar and WebView in the given view tree and assigns them to
 * the activity's fields, throwing during construction if either id is absent. unbind nulls both
 * fields and may run only once.
 */
package com.welnero.welnero.activities;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;

public class NewsViewActivity_ViewBinding implements Unbinder {
  private NewsViewActivity target;

  public NewsViewActivity_ViewBinding(NewsViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsViewActivity_ViewBinding(NewsViewActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.newsView = Utils.findRequiredViewAsType(source, R.id.news_view, "field 'newsView'", WebView.class);
  }

  @Override
  public void unbind() {
    NewsViewActivity target = this.target;
    // A null target means the binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.newsView = null;
  }
}
