/*
 * Binds the views of one share-target row to the fields of an
 * IntentMessageAdapter.IntentMessageViewHolder, and clears them again later. The constructor finds
 * each view by id with a type check. unbind drops the holder and nulls every field, and works once
 * per binding object.
 */
package com.welnero.welnero.adapters;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class IntentMessageAdapter$IntentMessageViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null to detect a repeated call.
   */
  private IntentMessageAdapter.IntentMessageViewHolder target;

  @UiThread
  public IntentMessageAdapter$IntentMessageViewHolder_ViewBinding(
      IntentMessageAdapter.IntentMessageViewHolder target, View source) {
    this.target = target;

    // The name and image ids are looked up in this share row's own layout, so each lookup fails if
    // the row lacks the id or has the wrong view type.
    target.intentShareName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'intentShareName'", TextView.class);
    target.buttonSelected = Utils.findRequiredViewAsType(source, R.id.btn_selected, "field 'buttonSelected'", RadioButton.class);
    target.intentShareImage = Utils.findRequiredViewAsType(source, R.id.iv_contact_image, "field 'intentShareImage'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntentMessageAdapter.IntentMessageViewHolder target = this.target;
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.intentShareName = null;
    target.buttonSelected = null;
    target.intentShareImage = null;
  }
}
