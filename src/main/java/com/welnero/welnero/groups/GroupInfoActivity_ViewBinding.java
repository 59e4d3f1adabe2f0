/*
 * Links GroupInfoActivity's annotated fields to views in its layout and routes taps on the options
 * icon to showOptions. The one-argument constructor searches the activity window's decor view.
 * Each lookup requires the view, and fails if it is missing or of the wrong type. unbind clears
 * every field and the click listener, and a second call throws.
 */
package com.welnero.welnero.groups;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;

public class GroupInfoActivity_ViewBinding implements Unbinder {
  private GroupInfoActivity target;

  /**
   * Held only so unbind can remove the click listener from the options icon.
   */
  private View view7f0801d6;

  public GroupInfoActivity_ViewBinding(GroupInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupInfoActivity_ViewBinding(final GroupInfoActivity target, View source) {
    this.target = target;

    View view;
    target.accessDescription = Utils.findRequiredViewAsType(source, R.id.access_description, "field 'accessDescription'", TextView.class);
    target.accessTitle = Utils.findRequiredViewAsType(source, R.id.access_title, "field 'accessTitle'", TextView.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.groupAction = Utils.findRequiredViewAsType(source, R.id.group_action, "field 'groupAction'", TextView.class);
    target.groupActionHolder = Utils.findRequiredViewAsType(source, R.id.group_action_holder, "field 'groupActionHolder'", CardView.class);
    target.groupImage = Utils.findRequiredViewAsType(source, R.id.group_image, "field 'groupImage'", ImageView.class);
    target.groupMessage = Utils.findRequiredViewAsType(source, R.id.group_message, "field 'groupMessage'", TextView.class);
    // One lookup serves both the field and the click handler, so this view is cast for the field
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.group_options, "field 'groupOptions' and method 'showOptions'");
    target.groupOptions = Utils.castView(view, R.id.group_options, "field 'groupOptions'", ImageView.class);
    view7f0801d6 = view;
    // DebouncingOnClickListener drops taps that follow too closely on one just handled, so a quick
    // double tap runs showOptions only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOptions();
      }
    });
    target.postsView = Utils.findRequiredViewAsType(source, R.id.group_posts, "field 'postsView'", RecyclerView.class);
    target.visibilityDescription = Utils.findRequiredViewAsType(source, R.id.visibility_description, "field 'visibilityDescription'", TextView.class);
    target.visibilityIcon = Utils.findRequiredViewAsType(source, R.id.visibility_icon, "field 'visibilityIcon'", ImageView.class);
    target.visibilityTitle = Utils.findRequiredViewAsType(source, R.id.visibility_title, "field 'visibilityTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupInfoActivity target = this.target;
    // target doubles as the bound flag: it becomes null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accessDescription = null;
    target.accessTitle = null;
    target.actionBar = null;
    target.groupAction = null;
    target.groupActionHolder = null;
    target.groupImage = null;
    target.groupMessage = null;
    target.groupOptions = null;
    target.postsView = null;
    target.visibilityDescription = null;
    target.visibilityIcon = null;
    target.visibilityTitle = null;

    // Detaching the listener drops its reference to the activity.
    view7f0801d6.setOnClickListener(null);
    view7f0801d6 = null;
  }
}
