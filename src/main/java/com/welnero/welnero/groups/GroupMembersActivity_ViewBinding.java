/*
 * Binds and releases the two views GroupMembersActivity uses. The constructor finds the action bar
 * and the members list by id in the given view tree and stores them on the activity's fields.
 * unbind sets those fields back to null.
 */
package com.welnero.welnero.groups;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;

/**
 * An implementation of {@link butterknife.Unbinder}
 */
public class GroupMembersActivity_ViewBinding implements Unbinder {
    private GroupMembersActivity target;

    public GroupMembersActivity_ViewBinding(GroupMembersActivity target) {
        // With no explicit source view, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public GroupMembersActivity_ViewBinding(GroupMembersActivity target, View source) {
        this.target = target;

        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
        target.membersView = Utils.findRequiredViewAsType(source, R.id.members_view, "field 'membersView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GroupMembersActivity target = this.target;
        // The first unbind clears target, so a second call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.membersView = null;
    }
}
