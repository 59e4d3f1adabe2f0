/*
 * Fills a member row holder's image, username, caption and follow button fields from its item view
 * by id. findRequiredViewAsType fails if a view is missing or has the wrong type, so the row
 * layout has to contain all four ids. unbind nulls the fields so the holder stops referring to
 * those views.
 */
package com.welnero.welnero.groups;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * An implementation of {@link butterknife.Unbinder}
 */
public class GroupMembersAdapter$MembersViewHolder_ViewBinding implements Unbinder {
    private GroupMembersAdapter.MembersViewHolder target;

    public GroupMembersAdapter$MembersViewHolder_ViewBinding(GroupMembersAdapter
            .MembersViewHolder target, View source) {
        this.target = target;

        // The image view is looked up as a CircleImageView to match the holder's field type.
        target.memberImage = Utils.findRequiredViewAsType(source, R.id.img_user,
                "field 'memberImage'", CircleImageView.class);
        target.memberUsername = Utils.findRequiredViewAsType(source, R.id
                .tv_username, "field 'memberUsername'", TextView.class);
        target.memberCaption = Utils.findRequiredViewAsType(source, R.id
                .tv_caption, "field 'memberCaption'", TextView.class);
        target.actionFollow = Utils.findRequiredViewAsType(source, R.id
                .btn_follow_unfollow, "field 'actionFollow'", TextView.class);
    }

    @Override
    public void unbind() {
        GroupMembersAdapter.MembersViewHolder target = this.target;
        // Clearing target on the first call makes a repeated unbind throw rather than pass
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.memberImage = null;
        target.memberUsername = null;
        target.memberCaption = null;
        target.actionFollow = null;
    }
}
