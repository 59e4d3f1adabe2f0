/*
 * Binds CreateGroupActivity's six annotated view fields and three click handlers to the inflated
 * form, and reverses both in unbind. The one-argument constructor uses the activity window's decor
 * view as the root to search.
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

public class CreateGroupActivity_ViewBinding implements Unbinder {
    private CreateGroupActivity target;

    /**
     * These three fields hold the views that carry click listeners, so unbind can remove them.
     */
    private View view7f0801d1;

    private View view7f0801da;

    private View view7f080074;

    public CreateGroupActivity_ViewBinding(CreateGroupActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CreateGroupActivity_ViewBinding(final CreateGroupActivity target, View source) {
        this.target = target;

        View view;
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
        target.groupMessage = Utils.findRequiredViewAsType(source, R.id.group_message, "field 'groupMessage'", EditText.class);
        // group_image is both a field and a click target. It is found once as a plain View, cast
        // for the field, and the same view then gets the listener.
        view = Utils.findRequiredView(source, R.id.group_image, "field 'groupImage' and method 'pickImage'");
        target.groupImage = Utils.castView(view, R.id.group_image, "field 'groupImage'", CircleImageView.class);
        view7f0801d1 = view;
        // The debouncing listener ignores rapid repeat clicks, so a quick double tap does not open
        // the camera screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pickImage();
            }
        });
        target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", EditText.class);
        // Same pattern for the visibility label, whose tap opens the action sheet.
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
        // add_user has a click handler but no field, so it is looked up only to attach the
        // listener.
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
        CreateGroupActivity target = this.target;
        // target is cleared first, so a second unbind call throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.groupMessage = null;
        target.groupImage = null;
        target.groupName = null;
        target.groupVisibility = null;
        target.membersView = null;

        // Detaching the listeners stops these views from calling back into the activity after
        // unbind.
        view7f0801d1.setOnClickListener(null);
        view7f0801d1 = null;
        view7f0801da.setOnClickListener(null);
        view7f0801da = null;
        view7f080074.setOnClickListener(null);
        view7f080074 = null;
    }
}
