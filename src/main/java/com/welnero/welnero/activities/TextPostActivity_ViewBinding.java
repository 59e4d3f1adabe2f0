/*
 * Finds the action bar, the caption editor and the background list in a root view and assigns them
 * to TextPostActivity's fields. unbind nulls those fields and throws if called twice. No listeners
 * are attached, so no views are kept here.
 */
package com.welnero.welnero.activities;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;

public class TextPostActivity_ViewBinding implements Unbinder {
  private TextPostActivity target;

  public TextPostActivity_ViewBinding(TextPostActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TextPostActivity_ViewBinding(TextPostActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has the wrong
    // type.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.tvCaption = Utils.findRequiredViewAsType(source, R.id.tv_caption, "field 'tvCaption'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_post_background, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TextPostActivity target = this.target;
    // Guards against a repeated unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.tvCaption = null;
    target.recyclerView = null;
  }
}
