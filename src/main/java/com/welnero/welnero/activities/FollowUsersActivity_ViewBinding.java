/*
 * Binds FollowUsersActivity's three view fields by id and later clears them; the one-argument
 * constructor searches the activity's decor view, and unbind may be called only once.
 */
package com.welnero.welnero.activities;

import android.view.View;
import android.widget.SearchView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;

public class FollowUsersActivity_ViewBinding implements Unbinder {
    private FollowUsersActivity target;

    public FollowUsersActivity_ViewBinding(FollowUsersActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FollowUsersActivity_ViewBinding(FollowUsersActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is not found or the view
        // has another type.
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
        target.rvFollowUsers = Utils.findRequiredViewAsType(source, R.id.rv_follow_users, "field 'rvFollowUsers'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FollowUsersActivity target = this.target;
        // Because target is nulled on the first call, a second unbind throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.searchView = null;
        target.rvFollowUsers = null;
    }
}
