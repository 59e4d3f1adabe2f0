/*
 * Binds the views of one contact row to the fields of a ContactsAdapter.ContactListViewHolder, and
 * clears them again later. The constructor finds each view by id in the row view and assigns it
 * with a type check. unbind drops the holder reference and nulls every field, and works once per
 * binding object.
 */
package com.welnero.welnero.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContactsAdapter$ContactListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets it to null to detect a repeated call.
   */
  private ContactsAdapter.ContactListViewHolder target;

  @UiThread
  public ContactsAdapter$ContactListViewHolder_ViewBinding(
      ContactsAdapter.ContactListViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the requested type; the three
    // action buttons are all expected to be CircleImageView.
    target.contactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'contactName'", TextView.class);
    target.contactImage = Utils.findRequiredViewAsType(source, R.id.iv_contact_image, "field 'contactImage'", CircleImageView.class);
    target.buttonChat = Utils.findRequiredViewAsType(source, R.id.btn_start_chat, "field 'buttonChat'", CircleImageView.class);
    target.buttonVideo = Utils.findRequiredViewAsType(source, R.id.btn_video_call, "field 'buttonVideo'", CircleImageView.class);
    target.buttonCall = Utils.findRequiredViewAsType(source, R.id.btn_voice_call, "field 'buttonCall'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsAdapter.ContactListViewHolder target = this.target;
    // Calling unbind again throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactName = null;
    target.contactImage = null;
    target.buttonChat = null;
    target.buttonVideo = null;
    target.buttonCall = null;
  }
}
