/*
 * Fills the eight view fields of an explore row holder from its item view, and nulls them when
 * unbound. Every lookup is required, so a row layout that lacks one of these ids, or holds a view
 * of another class under it, fails while binding and not later in use.
 */
package com.welnero.welnero.groups;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupExploreAdapter$GroupExploreViewHolder_ViewBinding implements Unbinder {
  private GroupExploreAdapter.GroupExploreViewHolder target;

  @UiThread
  public GroupExploreAdapter$GroupExploreViewHolder_ViewBinding(
      GroupExploreAdapter.GroupExploreViewHolder target, View source) {
    // The holder is kept so that unbind clears the same object it filled.
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.groupImage = Utils.findRequiredViewAsType(source, R.id.group_image, "field 'groupImage'", ImageView.class);
    // The join and pending cards are both bound here, and the adapter switches between them by
    // visibility.
    target.actionJoin = Utils.findRequiredViewAsType(source, R.id.request_join, "field 'actionJoin'", CardView.class);
    target.actionPending = Utils.findRequiredViewAsType(source, R.id.request_pending, "field 'actionPending'", CardView.class);
    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
    target.groupDetails = Utils.findRequiredViewAsType(source, R.id.group_details, "field 'groupDetails'", TextView.class);
    target.knownImage = Utils.findRequiredViewAsType(source, R.id.known_image, "field 'knownImage'", CircleImageView.class);
    target.knownMembers = Utils.findRequiredViewAsType(source, R.id.known_members, "field 'knownMembers'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupExploreAdapter.GroupExploreViewHolder target = this.target;
    // A second unbind throws, because the reference was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released along with the holder.
    target.container = null;
    target.groupImage = null;
    target.actionJoin = null;
    target.actionPending = null;
    target.groupName = null;
    target.groupDetails = null;
    target.knownImage = null;
    target.knownMembers = null;
  }
}
