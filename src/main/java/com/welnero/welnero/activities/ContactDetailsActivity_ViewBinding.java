/*
 * Binds the views of a contact details screen to fields of a ContactDetailsActivity and routes
 * taps on them to its handler methods. The constructor looks up each view by id under a source
 * view and stores fourteen of them in the activity's fields. It also attaches debounced click
 * listeners to eleven views and keeps each of those views in its own field here. unbind reverses
 * this: it clears the activity's view fields and detaches and forgets every listener, and it may
 * run only once per binding.
 */
package com.welnero.welnero.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;
import com.welnero.welnero.custom.UserIcon;

public class ContactDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null once unbind has run, which is how a second unbind
   * call is detected.
   */
  private ContactDetailsActivity target;

  /**
   * Holds the follow button view so unbind can remove its click listener; each view field below
   * plays the same role for one clicked view.
   */
  private View view7f0802b0;

  private View view7f0802b1;

  private View view7f080184;

  private View view7f080155;

  private View view7f080156;

  private View view7f080232;

  private View view7f0802a3;

  private View view7f08017c;

  private View view7f08029d;

  private View view7f08024d;

  private View view7f08027c;

  public ContactDetailsActivity_ViewBinding(ContactDetailsActivity target) {
    // The window's decor view is the search root, so every id must exist somewhere in the
    // activity's inflated content, and setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root searched for each id; target is final so the anonymous listeners
   * can call its methods.
   */
  public ContactDetailsActivity_ViewBinding(final ContactDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException quoting the description string if the
    // id is missing or the view has another type. A layout change that drops one of these views
    // therefore fails here at bind time, not later as a null field.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.contactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'contactName'", TextView.class);
    target.contactNumber = Utils.findRequiredViewAsType(source, R.id.tv_contact_number, "field 'contactNumber'", TextView.class);
    target.contactStatus = Utils.findRequiredViewAsType(source, R.id.tv_contact_status, "field 'contactStatus'", TextView.class);
    // A view that is both stored and clickable is found once as a plain View, then cast for the
    // activity field, and the same reference is kept for the listener.
    view = Utils.findRequiredView(source, R.id.btn_follow_contact, "field 'btnFollowContact' and method 'followContact'");
    target.btnFollowContact = Utils.castView(view, R.id.btn_follow_contact, "field 'btnFollowContact'", TextView.class);
    view7f0802b0 = view;
    // DebouncingOnClickListener suppresses rapid repeated taps, so a quick double tap normally
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.followContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_un_follow_contact, "field 'btnUnFollowContact' and method 'followContact'");
    target.btnUnFollowContact = Utils.castView(view, R.id.btn_un_follow_contact, "field 'btnUnFollowContact'", TextView.class);
    view7f0802b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.followContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_contact_image, "field 'contactImage' and method 'viewContactImage'");
    target.contactImage = Utils.castView(view, R.id.iv_contact_image, "field 'contactImage'", UserIcon.class);
    view7f080184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewContactImage();
      }
    });
    target.blockContact = Utils.findRequiredViewAsType(source, R.id.tv_block_contact, "field 'blockContact'", TextView.class);
    target.callInfoLayout = Utils.findRequiredViewAsType(source, R.id.row_call_log, "field 'callInfoLayout'", RelativeLayout.class);
    target.callDate = Utils.findRequiredViewAsType(source, R.id.tv_call_info_date, "field 'callDate'", TextView.class);
    target.callTime = Utils.findRequiredViewAsType(source, R.id.tv_call_info_time, "field 'callTime'", TextView.class);
    target.callType = Utils.findRequiredViewAsType(source, R.id.iv_call_info_type, "field 'callType'", ImageView.class);
    target.callDirection = Utils.findRequiredViewAsType(source, R.id.tv_call_info_direction, "field 'callDirection'", TextView.class);
    target.callDuration = Utils.findRequiredViewAsType(source, R.id.tv_call_info_duration, "field 'callDuration'", TextView.class);
    // From here the views only carry click handlers and are not stored in the activity, so only
    // this class's own fields hold them.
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
    view = Utils.findRequiredView(source, R.id.media_and_docs, "method 'viewMediaAndDocuments'");
    view7f0802a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This handler and two others receive the tapped view as an argument; the rest take none.
        target.viewMediaAndDocuments(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_profile, "method 'viewContactProfile'");
    view7f08017c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewContactProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_contact, "method 'shareContact'");
    view7f08029d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.block_contact, "method 'toggleBlockContact'");
    view7f08024d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleBlockContact(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_contact, "method 'reportContact'");
    view7f08027c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reportContact(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below can still
    // reach the activity.
    ContactDetailsActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets it drop its references to the views after unbinding.
    target.actionBar = null;
    target.contactName = null;
    target.contactNumber = null;
    target.contactStatus = null;
    target.btnFollowContact = null;
    target.btnUnFollowContact = null;
    target.contactImage = null;
    target.blockContact = null;
    target.callInfoLayout = null;
    target.callDate = null;
    target.callTime = null;
    target.callType = null;
    target.callDirection = null;
    target.callDuration = null;

    // Each anonymous listener captures target, so a view that outlived the binding would keep the
    // activity reachable unless its listener is removed here.
    view7f0802b0.setOnClickListener(null);
    view7f0802b0 = null;
    view7f0802b1.setOnClickListener(null);
    view7f0802b1 = null;
    view7f080184.setOnClickListener(null);
    view7f080184 = null;
    view7f080155.setOnClickListener(null);
    view7f080155 = null;
    view7f080156.setOnClickListener(null);
    view7f080156 = null;
    view7f080232.setOnClickListener(null);
    view7f080232 = null;
    view7f0802a3.setOnClickListener(null);
    view7f0802a3 = null;
    view7f08017c.setOnClickListener(null);
    view7f08017c = null;
    view7f08029d.setOnClickListener(null);
    view7f08029d = null;
    view7f08024d.setOnClickListener(null);
    view7f08024d = null;
    view7f08027c.setOnClickListener(null);
    view7f08027c = null;
  }
}
