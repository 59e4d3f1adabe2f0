/*
 * Shows the signed-in user's stored contacts in a searchable list sorted by name, and lets each
 * row start an audio call, a video call or a chat. onCreate binds the views and builds the adapter
 * before fetching, because the live database listener pushes every update straight into that
 * adapter. The search box filters the same contacts list that the listener rebuilds. The listener
 * and its reference are kept in fields so onDestroy can detach them. A call first reads the
 * receiver's profile once and then opens the call screen; a chat first asks the repository for an
 * existing one-to-one room.
 */
package com.welnero.welnero.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.welnero.welnero.R;
import com.welnero.welnero.adapters.ContactsAdapter;
import com.welnero.welnero.chatModules.base.BaseEmptyCallback;
import com.welnero.welnero.chatModules.repository.Repository;
import com.welnero.welnero.chatModules.ui.chat.ChatNewActivity;
import com.welnero.welnero.chatModules.ui.contacts.ContactsModel;
import com.welnero.welnero.chatModules.ui.groupChatListing.ChatRooms;
import com.welnero.welnero.custom.ActionBar;
import com.welnero.welnero.custom.BaseActivity;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.KeyboardHelper;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.Contact;
import com.welnero.welnero.models.feeds.PostUser;
import com.welnero.welnero.twilioAVCall.model.UserCallModel;
import com.welnero.welnero.twilioAVCall.view.AudioVideoCallActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Show contact list and manage user contact list
 */

public class ContactsActivity extends BaseActivity {

  @BindView(R.id.action_bar) ActionBar actionBar;
  @BindView(R.id.search_view) SearchView searchView;
  @BindView(R.id.rv_contacts) RecyclerView rvContactsList;

  /**
   * Resolved when the activity is constructed; a null getUid means no one is signed in, and
   * fetchContacts and makeCall then return without doing anything.
   */
  private final FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();

  /**
   * Replaced by a new list on every database change rather than cleared, so the adapter only sees
   * fresh data through updateAndNotifyDataSetChanged, never through the list it was constructed
   * with.
   */
  private List<Contact> contacts = new ArrayList<>();
  /**
   * Reused across searches: filterContacts clears it and refills it from contacts each time.
   */
  private List<Contact> filteredContacts = new ArrayList<>();
  private ContactsAdapter contactsAdapter;
  private DatabaseReference contactsRef;
  private ValueEventListener contactsListener;

  public static void newInstance(Context context) {
    context.startActivity(new Intent(context, ContactsActivity.class));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_contacts);
    ButterKnife.bind(this);

    actionBar.setTitle(R.string.title_contact)
        .setBackEnabled(true, null);
    // Moves focus off the search field to the root view and hides the keyboard, so the screen
    // opens on the list instead of on text input.
    searchView.clearFocus();
    getRootView().requestFocus();
    KeyboardHelper.getInstance().hideKeyboard(this);

    // Order matters: the fetch listener and the search listener both call contactsAdapter, so it
    // must exist first.
    configAdapter();
    fetchContacts();
    configSearch();
  }

  private void configAdapter() {
    contactsAdapter = new ContactsAdapter(this, contacts);
    rvContactsList.setLayoutManager(new LinearLayoutManager(this));
    rvContactsList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
    rvContactsList.setAdapter(contactsAdapter);
    contactsAdapter.setListener(new ContactsAdapter.OnContactListener() {
      @Override
      public void onCallClicked(Contact contact) {
        makeCall("audio", contact);
      }

      @Override
      public void onChatClicked(Contact contact) {
        startChatWithContact(contact);
      }

      @Override
      public void onVideoClicked(Contact contact) {
        makeCall("video", contact);
      }
    });
  }

  private void fetchContacts() {
    // With no signed-in user nothing is fetched and contactsRef stays null, which is why onDestroy
    // checks it before removing the listener.
    if (mAuth.getUid() == null) return;

    contactsRef = FirebaseManager.getInstance().getDatabaseFor(FireKey.contacts)
        .child(mAuth.getUid());
    // Fires once with the current data and again on each change until onDestroy removes it; the
    // returned listener is stored for that removal.
    contactsListener = contactsRef.addValueEventListener(new ValueEventListener() {
      @Override
      public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        contacts = new ArrayList<>();
        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
          // Children without a user entry are skipped, and so are blocked contacts, so neither
          // appears in the list or in search results.
          if (snapshot.hasChild(FireKey.Contact.user)) {
            Contact contact = new Contact(snapshot);

            if (!contact.isBlocked()) {
              contacts.add(contact);
            }
          }
        }

        // A null name is treated as the empty string, so nameless contacts sort first. compareTo
        // is case-sensitive, so "Zoe" sorts before "adam" because uppercase letters precede
        // lowercase ones.
        Collections.sort(contacts, (c1, c2) -> {
          String n1 = c1.getName() == null ? "" : c1.getName();
          String n2 = c2.getName() == null ? "" : c2.getName();
          return n1.compareTo(n2);
        });
        // Reapplies any active query, so a remote update doesn't discard the user's current
        // filter.
        String query = searchView.getQuery().toString();
        if (query.isEmpty()) {
          contactsAdapter.updateAndNotifyDataSetChanged(contacts);
        } else {
          filterContacts(query);
        }
      }

      @Override
      public void onCancelled(@NonNull DatabaseError databaseError) {

      }
    });
  }

  @Override
  protected void onDestroy() {
    if (contactsRef != null && contactsListener != null) {
      contactsRef.removeEventListener(contactsListener);
    }
    super.onDestroy();
  }

  private void configSearch() {
    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      @Override
      public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to SearchView's default handling; filtering already
        // happens on every text change.
        return false;
      }

      @Override
      public boolean onQueryTextChange(String newText) {
        filterContacts(newText);
        return true;
      }
    });
  }

  /**
   * Case-insensitive substring match: the filter "an" keeps "Anna" and "Dan". Contacts with a null
   * or empty name are dropped whenever this runs, even for an empty filter, so clearing the search
   * box after typing shows every contact except the nameless ones.
   */
  private void filterContacts(String filter) {
    filteredContacts.clear();

    for (Contact contact : contacts) {
      if (contact.getName() != null
          && !contact.getName().isEmpty()
          && contact.getName().toLowerCase().contains(filter.toLowerCase())) {
        filteredContacts.add(contact);
      }

    }
    contactsAdapter.updateAndNotifyDataSetChanged(filteredContacts);
  }

  @OnClick(R.id.menu_create_new)
  protected void createNewContact() {
    // Opens the device's own insert-contact screen; the contact it creates is stored on the
    // device, not in the database list shown here.
    Intent contactIntent = new Intent(ContactsContract.Intents.Insert.ACTION);
    contactIntent.setType(ContactsContract.RawContacts.CONTENT_TYPE);

    startActivity(contactIntent);
  }

  private void startChatWithContact(Contact contact) {
    Repository repository = new Repository();
    // An existing one-to-one room is opened as is; an empty result starts a new one-to-one chat
    // with the contact's user id, and an error does nothing.
    repository.isThereOneToOneGroupHere(contact.getUser(), new BaseEmptyCallback<ChatRooms>() {
      @Override
      public void onSuccess(ChatRooms chatRoom) {
        ChatNewActivity.newInstance(ContactsActivity.this, chatRoom, new ContactsModel(), ChatNewActivity.OPEN_EXISTING_CHAT);
      }

      @Override
      public void onEmptyObject(String message) {
          ChatNewActivity.newInstance(ContactsActivity.this, contact.getUser(), ChatNewActivity.CREATE_ONE_TO_ONE_CHAT, 0);
      }


      @Override
      public void onError(String message) {

      }
    });
  }

  private void makeCall(String callType, Contact contact) {
    if (mAuth.getUid() == null) return;

    final String callerID = mAuth.getUid();
    final String receiverID = contact.getUser();
    // The room name is the caller id and receiver id joined by a dash, so a caller "abc" calling
    // "xyz" gets "abc-xyz", while a call the other way gets "xyz-abc".
    final String roomName = callerID + "-" + receiverID;

    // Reads the receiver's profile once, only to fill the name and image shown on the call screen;
    // a cancelled read starts no call.
    FirebaseManager.getInstance().getDatabaseFor(FireKey.users)
        .child(receiverID).addListenerForSingleValueEvent(new ValueEventListener() {
      @Override
      public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

        PostUser user = new PostUser(dataSnapshot);
        UserCallModel.CallDetails callDetails = new UserCallModel.CallDetails("",
            "", roomName);

        // The whole call model is passed to the call screen serialized as a JSON string.
        UserCallModel callModel = new UserCallModel(callerID,
            user.getProfileImageUrl(),
            receiverID, AudioVideoCallActivity.CallDirection.OUTGOING, callType, user.getUsername(), callDetails);

        AudioVideoCallActivity
            .Companion.start(ContactsActivity.this, new Gson().toJson(callModel));
      }

      @Override
      public void onCancelled(@NonNull DatabaseError databaseError) {

      }
    });
  }
}
