/*
 * Lists the signed-in user's contacts and lets the user block one, optionally also unfollowing
 * them. A live value listener on the user's contacts node rebuilds the whole list on every change
 * and hands it to the adapter; onDestroy detaches that listener. Tapping a row opens an action
 * sheet. Either choice writes blocked=true under that contact, and the second also removes the
 * contact's user from the following node. Because the listener stays attached, a block write comes
 * back through onDataChange and refreshes the list.
 */
package com.welnero.welnero.activities.settings;

import android.actionsheet.demo.com.khoiron.actionsheetiosforandroid.ActionSheet;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.jaychang.st.SimpleText;
import com.welnero.welnero.R;
import com.welnero.welnero.adapters.settings.ContactListAdapter;
import com.welnero.welnero.custom.ActionBar;
import com.welnero.welnero.custom.BaseActivity;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.Contact;

import java.util.ArrayList;
import java.util.List;

public class ContactListActivity extends BaseActivity {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.rv_contacts)
    RecyclerView contactsRecycler;
    private ContactListAdapter contactListAdapter;
    /**
     * The uid read from this later becomes a database path segment in fetchContacts and the write
     * helpers, so those paths need a signed-in user.
     */
    private final FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();
    /**
     * Starts empty so the adapter has a list before the first snapshot arrives; onDataChange later
     * replaces it with a new object.
     */
    private List<Contact> contactList = new ArrayList<>();
    /**
     * The reference and listener are kept so onDestroy can detach exactly the listener added here.
     */
    private DatabaseReference contactsRef;
    private ValueEventListener contactsListener;

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, ContactListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_list);
        ButterKnife.bind(this);

        actionBar.setTitle(R.string.title_block_contact).setBackEnabled(true, null);
        configAdapter();
        fetchContacts();
    }

    @Override
    protected void onDestroy() {
        // Both are null if the activity is destroyed before fetchContacts runs, so the check skips
        // removal in that case.
        if (contactsRef != null && contactsListener != null) {
            contactsRef.removeEventListener(contactsListener);
        }
        super.onDestroy();
    }

    private void configAdapter() {
        contactListAdapter = new ContactListAdapter(this, contactList);
        contactsRecycler.setLayoutManager(new LinearLayoutManager(this));
        contactsRecycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        contactsRecycler.setAdapter(contactListAdapter);
        // A row tap reaches handleBlockOptions with that row's Contact.
        contactListAdapter.setListener(this::handleBlockOptions);
    }

    private void fetchContacts() {
        contactsRef = FirebaseManager.getInstance().getDatabaseFor(FireKey.contacts).child(mAuth.getUid());
        contactsListener = contactsRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A fresh list per snapshot lets removed children disappear; appending to the old
                // list would duplicate every contact on each update.
                ContactListActivity.this.contactList = new ArrayList<>();
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    // Children without a user child are skipped, so a partial entry never becomes
                    // a Contact.
                    if (snapshot.hasChild(FireKey.Contact.user)) {
                        ContactListActivity.this.contactList.add(new Contact(snapshot));
                    }
                }

                // The new list is passed in explicitly because the adapter was built with the
                // earlier list object.
                ContactListActivity.this.contactListAdapter.updateAndNotifyDataSetChanged(ContactListActivity.this.contactList);
            }

            // Cancellation is ignored, which leaves the last shown list in place.
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    private void handleBlockOptions(Contact contact) {
        ArrayList<String> options = new ArrayList<String>() {{
            add(getString(R.string.option_block_only));
            add(getString(R.string.option_block_unfollow));
        }};

        SimpleText formattedTitle = SimpleText.from(getString(R.string.option_block_title)).range(0, 29).bold();

        new ActionSheet(this, options).setTitle(formattedTitle.toString())
                .setCancelTitle(getString(R.string.picker_cancel))
                .create((option, which) -> {
           // which is the option's index in the order added above: 0 blocks only, and 1 unfollows
           // and then blocks. Any other value does nothing.
           switch (which) {
               case 0:
                   blockContact(contact);
                   break;
               case 1:
                   unfollowContact(contact);
                   blockContact(contact);
                   break;
           }
        });
    }

    /**
     * Writes blocked=true at contacts/<uid>/<contact key>. No completion is observed here, but the
     * attached value listener picks up the change.
     */
    private void blockContact(Contact contact) {
        FirebaseManager.getInstance().getDatabaseFor(FireKey.contacts).child(mAuth.getUid())
                .child(contact.getKey()).child(FireKey.Contact.blocked).setValue(true);
    }

    /**
     * Unfollowing is keyed by the contact's user id, not by the contact key, under
     * following/<uid>; its result is not checked.
     */
    private void unfollowContact(Contact contact) {
        FirebaseManager.getInstance().getDatabaseFor(FireKey.following).child(mAuth.getUid())
                .child(contact.getUser()).removeValue();
    }
}
