/*
 * Binds EditGroupActivity's annotated fields to the views found under a root view. It also wires
 * the image, visibility and add-user clicks to the activity's methods. Each clicked view is kept
 * in a field so unbind can detach its listener and release it.
 */
package com.welnero.welnero.groups;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditGroupActivity_ViewBinding implements Unbinder {
  private EditGroupActivity target;

  private View view7f0801d1;

  private View view7f0801da;

  private View view7f080074;

  /**
   * Uses the activity's window decor view as the root to search.
   */
  public EditGroupActivity_ViewBinding(EditGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws when the id is missing from the layout or the view is not the
   * expected class.
   */
  public EditGroupActivity_ViewBinding(final EditGroupActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.groupMessage = Utils.findRequiredViewAsType(source, R.id.group_message, "field 'groupMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.group_image, "field 'groupImage' and method 'pickImage'");
    target.groupImage = Utils.castView(view, R.id.group_image, "field 'groupImage'", CircleImageView.class);
    view7f0801d1 = view;
    // The debouncing listener collapses rapid repeated clicks into one call, so the camera screen
    // is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickImage();
      }
    });
    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.group_visibility, "field 'groupVisibility' and method 'setVisibility'");
    target.groupVisibility = Utils.castView(view, R.id.group_visibility, "field 'groupVisibility'", TextView.class);
    view7f0801da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setVisibility();
      }
    });
    target.membersView = Utils.findRequiredViewAsType(source, R.id.members_view, "field 'membersView'", RecyclerView.class);
    // add_user has no field on the activity; the view is kept here only so its listener can be
    // removed on unbind.
    view = Utils.findRequiredView(source, R.id.add_user, "method 'addUser'");
    view7f080074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addUser();
      }
    });
  }

  @Override
  public void unbind() {
    EditGroupActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.groupMessage = null;
    target.groupImage = null;
    target.groupName = null;
    target.groupVisibility = null;
    target.membersView = null;

    // Clearing the listeners stops the views from holding references to the activity.
    view7f0801d1.setOnClickListener(null);
    view7f0801d1 = null;
    view7f0801da.setOnClickListener(null);
    view7f0801da = null;
    view7f080074.setOnClickListener(null);
    view7f080074 = null;
  }
}
