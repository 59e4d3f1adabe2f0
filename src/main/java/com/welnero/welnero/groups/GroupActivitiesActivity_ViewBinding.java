/*
 * Binds GroupActivitiesActivity's action bar and activities list to their layout views through
 * ButterKnife and nulls both on unbind. The single-argument constructor searches the window's
 * decor view. A missing id or wrong view type throws during construction, and a second unbind
 * throws IllegalStateException.
 */
package com.welnero.welnero.groups;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;

public class GroupActivitiesActivity_ViewBinding implements Unbinder {
  private GroupActivitiesActivity target;

  public GroupActivitiesActivity_ViewBinding(GroupActivitiesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupActivitiesActivity_ViewBinding(GroupActivitiesActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.activitiesView = Utils.findRequiredViewAsType(source, R.id.activities_view, "field 'activitiesView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupActivitiesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.activitiesView = null;
  }
}
