/*
 * Assigns InvitationActivity's action bar and contact list from the layout, and wires the
 * invite-all button to inviteAll, passing the tapped view through. unbind may run only once; it
 * clears both fields and the button's listener.
 */
package com.welnero.welnero.activities.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;

public class InvitationActivity_ViewBinding implements Unbinder {

    private InvitationActivity target;
    
    private View view7f080219;

    public InvitationActivity_ViewBinding(InvitationActivity target) {

        this(target, target.getWindow().getDecorView());
    }

    public InvitationActivity_ViewBinding(final InvitationActivity target, View view) {

        this.target = target;

        target.actionBar = Utils.findRequiredViewAsType(view, R.id.action_bar, "field 'actionBar'", ActionBar.class);
        target.inviteeView = Utils.findRequiredViewAsType(view, R.id.rv_invitee, "field 'inviteeView'", RecyclerView.class);

        // The parameter view is reassigned here to the button, so both field lookups must stay
        // above this line; a lookup placed below it would search inside the button rather than the
        // whole layout.
        view = Utils.findRequiredView(view, R.id.invite_all, "method 'inviteAll'");
        view7f080219 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            // p0 is the clicked button, which inviteAll uses as its snackbar anchor.
            @Override public void doClick(View p0) { target.inviteAll(p0); }
        });
    }

    @Override public void unbind() {

        InvitationActivity target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.inviteeView = null;

        view7f080219.setOnClickListener(null);  view7f080219 = null;
    }
}
