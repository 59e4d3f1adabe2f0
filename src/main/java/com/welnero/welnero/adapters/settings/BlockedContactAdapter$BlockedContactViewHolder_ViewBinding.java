/*
 * Wires a BlockedContactViewHolder to its row views. The constructor finds the contact name
 * TextView and the circular contact image in the given view and stores them in the holder, and
 * unbind nulls both again. A missing id or a view of another type makes the constructor throw.
 */
package com.welnero.welnero.adapters.settings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BlockedContactAdapter$BlockedContactViewHolder_ViewBinding implements Unbinder {
  private BlockedContactAdapter.BlockedContactViewHolder target;

  @UiThread
  public BlockedContactAdapter$BlockedContactViewHolder_ViewBinding(
      BlockedContactAdapter.BlockedContactViewHolder target, View source) {
    this.target = target;

    target.contactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'contactName'", TextView.class);
    target.contactImage = Utils.findRequiredViewAsType(source, R.id.iv_contact_image, "field 'contactImage'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    BlockedContactAdapter.BlockedContactViewHolder target = this.target;
    // The holder is released only once; after the first unbind target is null, so a repeat call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactName = null;
    target.contactImage = null;
  }
}
