/*
 * Represents one live-chat message, either parsed from a database snapshot for display or built
 * locally and turned into a map for writing. Time is stored in the database as whole epoch seconds
 * and converted to and from a Date in milliseconds. Type marks whether the signed-in user sent the
 * message, and only the snapshot constructor sets it.
 */
package com.welnero.welnero.models;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.managers.FirebaseManager;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class LiveChat {

  private static final String TAG = LiveChat.class.getSimpleName();

  public enum Type {
    SENDER, RECEIVER
  }

  private String key;
  private String senderId;
  private String text;
  private String populateText;
  private Date time;
  private Type type;
  private String senderUsername;

  /**
   * Field initializers run before the constructor body, so mAuth is ready when the snapshot
   * constructor compares sender ids.
   */
  private FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();

  public LiveChat(DataSnapshot dataSnapshot) {

    key = dataSnapshot.getKey();
    senderId = (String) dataSnapshot.child(FireKey.LiveChatKey.sender).getValue();
    text = (String) dataSnapshot.child(FireKey.LiveChatKey.text).getValue();

    if (dataSnapshot.hasChild(FireKey.LiveChatKey.time)) {

      // Stored seconds become milliseconds, so 90 becomes a Date at 90000 ms. Without the time
      // child, time stays null.
      long epoch = (long) dataSnapshot.child(FireKey.LiveChatKey.time).getValue();
      time = new Date(epoch * 1000);
    }
    populateText = (String) dataSnapshot.child(FireKey.LiveChatKey.populateText).getValue();

    // With no signed-in user, type stays null rather than defaulting to RECEIVER.
    if (mAuth.getUid() != null){
      type = mAuth.getUid().equals(senderId) ? Type.SENDER : Type.RECEIVER;
    }
  }

  public LiveChat(String text, Date time, String senderId, String senderUsername) {

    this.senderId = senderId;
    this.time = time;
    this.text = text;
    this.senderUsername = senderUsername;
  }

  /**
   * Requires time to be set. The division truncates, so 90999 ms is written as 90 seconds.
   * populateText joins the username and the text with one space.
   */
  public Map<String, Object> toFirebasePostObject() {

    long epoch = time.getTime() / 1000;

    return new HashMap<String, Object>() {
      {
        put(FireKey.LiveChatKey.populateText, senderUsername + " " + text);
        put(FireKey.LiveChatKey.text, text);
        put(FireKey.LiveChatKey.time, epoch);
        put(FireKey.LiveChatKey.sender, senderId);
      }
    };
  }

  public String getKey() {
    return key;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public String getSenderId() {
    return senderId;
  }

  public void setSenderId(String senderId) {
    this.senderId = senderId;
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  public Date getTime() {
    return time;
  }

  public void setTime(Date time) {
    this.time = time;
  }

  public String getPopulateText() {
    return populateText;
  }

  public void setPopulateText(String populateText) {
    this.populateText = populateText;
  }

  public Type getType() {
    return type;
  }

  public void setType(Type type) {
    this.type = type;
  }
}
