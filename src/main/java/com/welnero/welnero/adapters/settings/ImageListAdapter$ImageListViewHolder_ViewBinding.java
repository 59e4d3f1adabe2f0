/*
 * Wires an ImageListViewHolder to its row views. The constructor finds the image layout, whose
 * background shows the picture, and the selection mark in the given view, and stores them in the
 * holder. unbind nulls both. A missing id or a view of another type makes the lookup throw.
 */
package com.welnero.welnero.adapters.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;

public class ImageListAdapter$ImageListViewHolder_ViewBinding implements Unbinder {
  private ImageListAdapter.ImageListViewHolder target;

  @UiThread
  public ImageListAdapter$ImageListViewHolder_ViewBinding(
      ImageListAdapter.ImageListViewHolder target, View source) {
    this.target = target;

    target.wallpaperImage = Utils.findRequiredViewAsType(source, R.id.wallpapar_image, "field 'wallpaperImage'", RelativeLayout.class);
    target.selected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'selected'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageListAdapter.ImageListViewHolder target = this.target;
    // A second unbind finds target already nulled and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wallpaperImage = null;
    target.selected = null;
  }
}
