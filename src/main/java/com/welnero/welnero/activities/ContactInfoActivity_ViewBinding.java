/*
 * Binds the views of the contact info screen to ContactInfoActivity's fields and forwards taps to
 * its handlers, matching the @OnClick annotations there. The constructor searches a root view for
 * each id, stores four views in the activity and attaches debounced listeners to six views,
 * keeping those six here. unbind clears both and may run only once.
 */
package com.welnero.welnero.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContactInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value marks a binding that has already been released.
   */
  private ContactInfoActivity target;

  private View view7f080184;

  private View view7f080155;

  private View view7f080156;

  private View view7f080232;

  private View view7f080275;

  private View view7f080273;

  public ContactInfoActivity_ViewBinding(ContactInfoActivity target) {
    // The decor view is the search root, so setContentView must have run first, as onCreate does
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ContactInfoActivity_ViewBinding(final ContactInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field if the layout lacks
    // the id.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.contactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'contactName'", TextView.class);
    target.contactNumber = Utils.findRequiredViewAsType(source, R.id.tv_contact_number, "field 'contactNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_contact_image, "field 'contactImage' and method 'viewContactImage'");
    // The image view is cast to CircleImageView, the field's declared type; a layout with another
    // view type under this id fails here.
    target.contactImage = Utils.castView(view, R.id.iv_contact_image, "field 'contactImage'", CircleImageView.class);
    view7f080184 = view;
    // The debounced listener suppresses rapid repeat taps before calling the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewContactImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_chat, "method 'startChatWithContact'");
    view7f080155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startChatWithContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_video_call, "method 'makeVideoCallWithContact'");
    view7f080156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.makeVideoCallWithContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_voice_call, "method 'makeVoiceCallWithContact'");
    view7f080232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.makeVoiceCallWithContact();
      }
    });
    // The two menu entries start the save-to-address-book flows; they only need listeners, so they
    // are not stored in the activity.
    view = Utils.findRequiredView(source, R.id.menu_create_new, "method 'createNewContact'");
    view7f080275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createNewContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_add_to_existing, "method 'addToExistingContact'");
    view7f080273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addToExistingContact();
      }
    });
  }

  @Override
  public void unbind() {
    ContactInfoActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than detach the listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.contactName = null;
    target.contactNumber = null;
    target.contactImage = null;

    // Detaching each listener drops its captured reference to the activity, so views that outlive
    // the binding do not keep it reachable.
    view7f080184.setOnClickListener(null);
    view7f080184 = null;
    view7f080155.setOnClickListener(null);
    view7f080155 = null;
    view7f080156.setOnClickListener(null);
    view7f080156 = null;
    view7f080232.setOnClickListener(null);
    view7f080232 = null;
    view7f080275.setOnClickListener(null);
    view7f080275 = null;
    view7f080273.setOnClickListener(null);
    view7f080273 = null;
  }
}
