/*
 * Holds one chat room read from a Realtime Database snapshot. The snapshot key becomes the room
 * key, and each optional child is copied only when present; a missing child leaves its field null.
 */
package com.welnero.welnero.models;

import com.google.firebase.database.DataSnapshot;
import com.welnero.welnero.helpers.FireKey;

import java.util.ArrayList;
import java.util.List;

public class ChatRoom {

    private String key;
    private String groupName;
    private Long time;
    private String groupAdmin;
    private String text;
    /**
     * Filled with the keys of the users child, not its values, so a member is listed once per key;
     * stays empty when that child is absent.
     */
    private List<String> users = new ArrayList<>();

    /**
     * Leaves every field null and users empty, which is the form the database needs to map
     * snapshots onto this class.
     */
    public ChatRoom() {}

    public ChatRoom(DataSnapshot snapshot) {
        key = snapshot.getKey();

        if (snapshot.hasChild(FireKey.ChatRooms.time)) {
            // Whole numbers come back from the database as Long; any other stored type would make
            // this cast throw.
            time = (Long) snapshot.child(FireKey.ChatRooms.time).getValue();
        }
        if (snapshot.hasChild(FireKey.ChatRooms.text)) {
            text = (String) snapshot.child(FireKey.ChatRooms.text).getValue();
        }
        if (snapshot.hasChild(FireKey.ChatRooms.groupName)) {
            groupName = (String) snapshot.child(FireKey.ChatRooms.groupName).getValue();
        }
        if (snapshot.hasChild(FireKey.ChatRooms.groupAdmin)) {
            groupAdmin = (String) snapshot.child(FireKey.ChatRooms.groupAdmin).getValue();
        }
        if (snapshot.hasChild(FireKey.ChatRooms.users)) {
            for (DataSnapshot childSnapshot : snapshot.child(FireKey.ChatRooms.users).getChildren()) {
                users.add(childSnapshot.getKey());
            }
        }
    }

    public String getKey() {
        return key;
    }

    public String getText() {
        return text;
    }

    public Long getTime() {
        return time;
    }

    public String getGroupAdmin() {
        return groupAdmin;
    }

    public List<String> getUsers() {
        return users;
    }

    public String getGroupName() {
        return groupName;
    }
}
