/*
 * Models one share target, either a saved contact or a chat room, read from a database snapshot by
 * the two-argument constructor, whose boolean picks which fields are read. A room with exactly two
 * members is recast as a contact whose uid is the other member, so both kinds can be reached by
 * uid. The selected and preSelected flags start false and change only through setters.
 * getUserAvatar later fetches that user's profile image asynchronously, using the stored uid.
 */
package com.welnero.welnero.models;

import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.feeds.PostUser;

public class IntentShare {

  public interface AvatarFetchedListener {
    void onAvatarFetchedListener(String avatar);
  }

  private String uid;
  private String name;
  private boolean selected;
  private boolean contact;
  private boolean preSelected;
  private String chatRoomUid;

  public IntentShare() {
  }

  /**
   * Each child is read only when present, so a missing name or user leaves that field null, and
   * chatRoomUid stays null for contacts.
   */
  public IntentShare(DataSnapshot snapshot, boolean isContact) {
    selected = false;
    contact = isContact;
    preSelected = false;

    if (isContact) {
      if (snapshot.hasChild(FireKey.Contact.name)) {
        name = (String) snapshot.child(FireKey.Contact.name).getValue();
      }
      if (snapshot.hasChild(FireKey.Contact.user)) {
        uid = (String) snapshot.child(FireKey.Contact.user).getValue();
      }
    } else {
      chatRoomUid = snapshot.getKey();
      if (snapshot.hasChild(FireKey.ChatRooms.groupName)) {
        name = (String) snapshot.child(FireKey.ChatRooms.groupName).getValue();
      }

      DataSnapshot membersSnapshot = snapshot.child(FireKey.ChatRooms.users);
      //Contains only 2 members
      if (membersSnapshot.getChildrenCount() == 2) {
        FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();
        // Keeps the member key that differs from the signed-in user's uid. When getUid() returns
        // null, no key equals it, so each member matches and the last one iterated is kept.
        for (DataSnapshot member : membersSnapshot.getChildren()) {
          if (member.getKey() != null && !member.getKey().equals(mAuth.getUid())) {
            contact = true;
            uid = member.getKey();
          }
        }
      }
    }
  }

  public String getUid() {
    return uid;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public boolean getSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  /**
   * Returns the negation, so a fresh instance from the snapshot constructor reports true.
   */
  public boolean isNotPreSelected() {
    return !preSelected;
  }

  public void setPreSelected(boolean preSelected) {
    this.preSelected = preSelected;
  }

  public boolean isContact() {
    return contact;
  }

  public void setContact(boolean contact) {
    this.contact = contact;
  }

  public String getChatRoomUid() {
    return chatRoomUid;
  }

  public void setChatRoomUid(String chatRoomUid) {
    this.chatRoomUid = chatRoomUid;
  }


  /**
   * Does one read of the users node at uid and passes the profile image URL to the listener on
   * success. If the read is cancelled or building PostUser throws, the error is only logged and
   * the listener is never called.
   */
  public void getUserAvatar(IntentShare.AvatarFetchedListener listener) {

    FirebaseManager.getInstance()
      .getDatabaseFor(FireKey.users)
      .child(uid)
      .addListenerForSingleValueEvent(new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot snapshot) {
          try {
            PostUser user = new PostUser(snapshot);
            listener.onAvatarFetchedListener(user.getProfileImageUrl());
          } catch (Exception e) {
            Log.e(IntentShare.class.getSimpleName(), "getUserAvatar:onDataChange", e);
          }
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
          Log.e(IntentShare.class.getSimpleName(), "getUserAvatar:onCancelled", databaseError.toException());
        }
      });
  }
}
