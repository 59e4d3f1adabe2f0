/*
 * Assigns GroupViewHolder's four view fields from the row layout and sets them to null on unbind.
 * Each lookup requires the view to exist with the expected type.
 */
package com.welnero.welnero.groups;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;

public class GroupViewHolder_ViewBinding implements Unbinder {
  private GroupViewHolder target;

  public GroupViewHolder_ViewBinding(GroupViewHolder target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.groupImage = Utils.findRequiredViewAsType(source, R.id.group_image, "field 'groupImage'", ImageView.class);
    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
    target.groupMessage = Utils.findRequiredViewAsType(source, R.id.group_message, "field 'groupMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupViewHolder target = this.target;
    // Clearing target first makes a second unbind call throw here, instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.groupImage = null;
    target.groupName = null;
    target.groupMessage = null;
  }
}
