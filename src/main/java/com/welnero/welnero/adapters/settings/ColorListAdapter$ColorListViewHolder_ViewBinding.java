/*
 * Wires a ColorListViewHolder to its row view. The constructor finds the color swatch layout in
 * the given view and stores it in the holder, and unbind nulls it again. The lookup throws if the
 * id is missing or the view is not a RelativeLayout.
 */
package com.welnero.welnero.adapters.settings;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;

public class ColorListAdapter$ColorListViewHolder_ViewBinding implements Unbinder {
  private ColorListAdapter.ColorListViewHolder target;

  @UiThread
  public ColorListAdapter$ColorListViewHolder_ViewBinding(
      ColorListAdapter.ColorListViewHolder target, View source) {
    this.target = target;

    target.colorCodeItem = Utils.findRequiredViewAsType(source, R.id.color_code, "field 'colorCodeItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ColorListAdapter.ColorListViewHolder target = this.target;
    // Guards against a second unbind: target is nulled right after, so calling again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colorCodeItem = null;
  }
}
