/*
 * Lists the signed-in user's contacts that have no linked user, sorted by name, and lets the user
 * invite one of them or request invitations for all. fetchContacts keeps a live query listener
 * that rebuilds contactList on every change and hands it to the adapter, and onDestroy removes
 * that listener. Tapping a contact pushes one invitation record holding the sender's id and the
 * contact's number. The result of each write is shown in a snackbar.
 */
package com.welnero.welnero.activities.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.welnero.welnero.R;
import com.welnero.welnero.adapters.settings.InvitationAdapter;
import com.welnero.welnero.custom.ActionBar;
import com.welnero.welnero.custom.BaseActivity;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.Contact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class InvitationActivity extends BaseActivity {

    @BindView(R.id.action_bar) ActionBar actionBar;
    @BindView(R.id.rv_invitee) RecyclerView inviteeView;

    /**
     * Its getUid() supplies the contacts path, the invitation sender and the invite-all key.
     */
    final FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();
    private InvitationAdapter invitationAdapter;
    /**
     * The adapter is given this same list object, which the query listener later clears and
     * refills in place.
     */
    private List<Contact> contactList = new ArrayList<>();
    /**
     * Kept together with its listener so onDestroy can remove exactly that registration.
     */
    private Query contactsQuery;
    private ValueEventListener contactsListener;

    public static void newInstance(Context context) {

        Intent intent = new Intent(context, InvitationActivity.class);
        context.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation);
        ButterKnife.bind(this);

        actionBar.setTitle(R.string.title_invite).setBackEnabled(true, null);

        prepareRecyclerView();
        fetchContacts();
    }

    @Override protected void onDestroy() {

        // Guards against fetchContacts not having stored both, for example if it threw before the
        // listener was attached.
        if (contactsQuery != null && contactsListener != null)
            contactsQuery.removeEventListener(contactsListener);
        super.onDestroy();
    }

    private void prepareRecyclerView() {

        invitationAdapter = new InvitationAdapter(contactList);
        inviteeView.setLayoutManager(new LinearLayoutManager(this));
        inviteeView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        inviteeView.setAdapter(invitationAdapter);

        invitationAdapter.setListener(contact -> {
            // Each tap builds a fresh map, so the sender and number come from the current user and
            // the tapped contact.
            HashMap<String, Object> invitation = new HashMap<String, Object>() {{
                put(FireKey.Invites.sender,  mAuth.getUid());
                put(FireKey.Invites.phoneNumber, contact.getNumber());
            }};

            // push() makes a new child with a generated key under the invites node, so tapping the
            // same contact twice writes two separate invitations.
            FirebaseManager.getInstance().getDatabaseFor(FireKey.invites).push()
                    .setValue(invitation, (ex, ref) -> {
                        // The completion callback gets a non-null error when the write fails; the
                        // snackbar uses the activity's content view as its anchor.
                        String message;
                        if (ex != null)
                            message = "Unable to send invitation to " + contact.getName() + ". Please try again.";
                        else
                            message = "Sent invitation to " + contact.getName() + ".";
                        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
                    });
        });
    }

    private void fetchContacts() {
        // Contacts without a linked user are the ones that can still be invited
        contactsQuery = FirebaseManager.getInstance().getDatabaseFor(FireKey.contacts).child(mAuth.getUid())
                .orderByChild(FireKey.Contact.user).equalTo(null);
        // A value listener delivers the whole query result now and again after every change, so
        // the list is rebuilt from scratch each time.
        contactsListener = contactsQuery
                .addValueEventListener(new ValueEventListener() {
                    @Override public void onDataChange(DataSnapshot dataSnapshot) {

                        // Clearing first removes contacts that have left the query, such as one
                        // now linked to a user.
                        contactList.clear();
                        for(DataSnapshot snap : dataSnapshot.getChildren()) {
                            contactList.add(new Contact(snap));
                            // The comparison is case-sensitive String ordering, so "Zoe" sorts
                            // before "adam" because upper-case letters come before lower-case
                            // ones.
                            Collections.sort(contactList, (o1, o2) -> o1.getName().compareTo(o2.getName()));
                        }
                        // The adapter hears of the new list only after all children have been read
                        // and sorted.
                        invitationAdapter.updateAndNotifyDataSetChanged(contactList);
                    }
                    @Override public void onCancelled(DatabaseError databaseError) { }
                });
    }

    /**
     * Sets a single flag under the user's id instead of writing one invitation per contact. The
     * snackbar is anchored to the tapped button and reports whether the write succeeded.
     */
    @OnClick(R.id.invite_all) protected void inviteAll(View view) {
        // The child key is the user id, so repeated taps overwrite the same true value rather than
        // adding records.
        FirebaseManager.getInstance().getDatabaseFor(FireKey.inviteAllContacts).child(mAuth.getUid())
                .setValue(true, (ex, ref) -> {
                    if (ex != null)
                        Snackbar.make(view, "Unable to send invitations. Please try again.", Snackbar.LENGTH_SHORT).show();
                    else
                        Snackbar.make(view, R.string.snack_invitations_sent, Snackbar.LENGTH_SHORT).show();
                });
    }
}
