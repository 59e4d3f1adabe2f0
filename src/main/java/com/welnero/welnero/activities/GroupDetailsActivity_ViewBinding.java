/*
 * Connects GroupDetailsActivity's fields to views found under a root view and routes taps on five
 * views to the activity's handler methods. Each lookup fails if the view is missing or has the
 * wrong type, so a layout without these ids cannot be bound. The views that get click listeners
 * are also kept in this object so that unbind can detach them later. unbind clears the activity's
 * fields and may run only once per binding.
 */
package com.welnero.welnero.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;

public class GroupDetailsActivity_ViewBinding implements Unbinder {
  private GroupDetailsActivity target;

  private View view7f080252;

  private View view7f08027f;

  private View view7f0801d5;

  private View view7f08034d;

  private View view7f0800c4;

  @UiThread
  public GroupDetailsActivity_ViewBinding(GroupDetailsActivity target) {
    // The window's decor view is the root of the whole activity layout, so every id below can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupDetailsActivity_ViewBinding(final GroupDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field description if the id is absent or the
    // view is not of the given class.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.groupMembers = Utils.findRequiredViewAsType(source, R.id.group_members, "field 'groupMembers'", TextView.class);
    // leave_group is both a field and a click target, so the view is looked up once, cast for the
    // field, and kept for later listener removal.
    view = Utils.findRequiredView(source, R.id.leave_group, "field 'leaveGroup' and method 'onLeaveGroupClicked'");
    target.leaveGroup = Utils.castView(view, R.id.leave_group, "field 'leaveGroup'", TextView.class);
    view7f080252 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled, so quick double taps call the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeaveGroupClicked();
      }
    });
    target.groupMembersView = Utils.findRequiredViewAsType(source, R.id.rv_group_members, "field 'groupMembersView'", RecyclerView.class);
    // This view and the next three only have handlers and no activity field, so this object holds
    // the only reference to each.
    view = Utils.findRequiredView(source, R.id.media_and_docs, "method 'onMediaAndDocsClicked'");
    view7f08027f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMediaAndDocsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.group_notification, "method 'onGroupNotificationClicked'");
    view7f0801d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGroupNotificationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.report_group, "method 'onReportGroupClicked'");
    view7f08034d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportGroupClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite_member, "method 'onInviteMemberClicked'");
    view7f0800c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteMemberClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupDetailsActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of calling
    // methods on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.groupMembers = null;
    target.leaveGroup = null;
    target.groupMembersView = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which
    // capture the activity.
    view7f080252.setOnClickListener(null);
    view7f080252 = null;
    view7f08027f.setOnClickListener(null);
    view7f08027f = null;
    view7f0801d5.setOnClickListener(null);
    view7f0801d5 = null;
    view7f08034d.setOnClickListener(null);
    view7f08034d = null;
    view7f0800c4.setOnClickListener(null);
    view7f0800c4 = null;
  }
}
