/*
 * Finds ContactListActivity's action bar and contacts RecyclerView in the decor view and assigns
 * them to the activity's fields. unbind clears them again and throws if called twice.
 */
package com.welnero.welnero.activities.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;

public class ContactListActivity_ViewBinding implements Unbinder {
    private ContactListActivity target;

    public ContactListActivity_ViewBinding(ContactListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ContactListActivity_ViewBinding(ContactListActivity target, View source) {
        this.target = target;

        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
        // A missing or wrongly typed rv_contacts view fails here, before configAdapter would
        // dereference the field.
        target.contactsRecycler = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'contactsRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ContactListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a repeat unbind hits the guard above.
        this.target = null;

        target.actionBar = null;
        target.contactsRecycler = null;
    }
}
