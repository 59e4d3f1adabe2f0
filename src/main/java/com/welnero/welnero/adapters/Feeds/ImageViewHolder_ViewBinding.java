package com.welnero.welnero.adapters.Feeds;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;

/**
 * Binds the holder's image field to its view by id and clears it on unbind.
 */
public class ImageViewHolder_ViewBinding implements Unbinder {
  private ImageViewHolder target;

  @UiThread
  public ImageViewHolder_ViewBinding(ImageViewHolder target, View source) {
    this.target = target;

    // Throws when the view is missing or has a different type.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageViewHolder target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
