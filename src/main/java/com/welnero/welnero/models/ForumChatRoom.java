/*
 * Builds a forum chat room from a Realtime Database snapshot. It keeps only the members flagged
 * true and the unread count of the signed-in user. The sender, the group and the member profiles
 * are not in the snapshot: the caller resolves them from senderId and usersIDs and attaches them
 * with the setters. Missing children leave the numeric fields at 0 and the strings null.
 */
package com.welnero.welnero.models;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.models.feeds.PostUser;

import java.util.ArrayList;

public class ForumChatRoom {

    private String key;
    private String groupName;
    /**
     * Primitive, so a room without a time child reports 0 rather than null.
     */
    private long time;
    private long unreadCount;
    private String groupAdminId;
    private Group group;
    private String text;
    private String senderId;
    private PostUser sender;
    /**
     * Starts empty and is only replaced through setUsers; the constructor fills usersIDs, not this
     * list.
     */
    private ArrayList<PostUser> users;
    private ArrayList<String> usersIDs;

    public ForumChatRoom(DataSnapshot snapshot) {
        key = snapshot.getKey();
        users = new ArrayList<>();
        usersIDs = new ArrayList<>();

        if (snapshot.hasChild(FireKey.ForumChatRooms.users)) {
            for (DataSnapshot childSnapshot : snapshot.child(FireKey.ForumChatRooms.users).getChildren()) {
                // A member counts only when its flag is true; false entries are skipped, and the
                // null check avoids unboxing a missing value.
                if (childSnapshot.getValue() != null && (Boolean) childSnapshot.getValue()) {
                    usersIDs.add(childSnapshot.getKey());
                }
            }
        }
        if (snapshot.hasChild(FireKey.ForumChatRooms.unreadCount)) {
            // Reads the UID at construction time, so the count belongs to whoever was signed in
            // when the snapshot was parsed.
            String currentUserId = FirebaseAuth.getInstance().getUid();
            // Only the entry keyed by that UID is kept. For example, with entries {a: 3, b: 5} and
            // UID b, unreadCount is 5. With no signed-in user or no matching key, it stays 0.
            for (DataSnapshot childSnapshot : snapshot.child(FireKey.ForumChatRooms.unreadCount).getChildren()) {
                if (currentUserId != null && currentUserId.equals(childSnapshot.getKey())) {
                    unreadCount = (Long) childSnapshot.getValue();
                }
            }
        }
        if (snapshot.hasChild(FireKey.ForumChatRooms.time)) {
            // The Long is unboxed into the primitive field; hasChild guarantees the value is
            // present.
            time = (Long) snapshot.child(FireKey.ForumChatRooms.time).getValue();
        }
        if (snapshot.hasChild(FireKey.ForumChatRooms.groupName)) {
            groupName = (String) snapshot.child(FireKey.ForumChatRooms.groupName).getValue();
        }
        if (snapshot.hasChild(FireKey.ForumChatRooms.groupAdmin)) {
            groupAdminId = (String) snapshot.child(FireKey.ForumChatRooms.groupAdmin).getValue();
        }
        if (snapshot.hasChild(FireKey.ForumChatRooms.sender)) {
            senderId = (String) snapshot.child(FireKey.ForumChatRooms.sender).getValue();
        }
        if (snapshot.hasChild(FireKey.ForumChatRooms.text)) {
            text = (String) snapshot.child(FireKey.ForumChatRooms.text).getValue();
        }
    }

    public ArrayList<PostUser> getUsers() { return users; }

    public void setUsers(ArrayList<PostUser> users) { this.users = users; }

    public ArrayList<String> getUsersIDs() { return usersIDs; }

    public Group getGroup() { return group; }

    public void setGroup(Group group) { this.group = group; }

    public long getTime() { return time; }

    public long getUnreadCount() { return unreadCount; }

    public PostUser getSender() { return sender; }

    public void setSender(PostUser sender) { this.sender = sender; }

    public String getGroupAdminId() { return groupAdminId; }

    public String getKey() {
        return key;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getText() { return text; }
}
