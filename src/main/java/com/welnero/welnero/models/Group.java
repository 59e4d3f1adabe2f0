/*
 * Parses one group from a Realtime Database snapshot. Each optional child is read only when
 * present. The counters are parsed from their text form and fall back to 0 on any error. isMember
 * is not stored in the snapshot; the caller sets it afterwards with setMember.
 */
package com.welnero.welnero.models;

import com.google.firebase.database.DataSnapshot;
import com.welnero.welnero.helpers.FireKey;

import java.util.ArrayList;
import java.util.List;

public class Group {

    private String key;
    private String groupName;
    private String groupMessage;
    private String imageUrl;
    /**
     * Stays null, not empty, when the snapshot has no admins child, so callers of getAdmins must
     * handle null.
     */
    private List<String> admins;
    private boolean isPrivate;
    private long time;
    /**
     * Primitive counters default to 0 when their child is missing.
     */
    private int memberCount;
    private int postCount;
    private boolean isMember;

    public Group(DataSnapshot snapshot) {
        key = snapshot.getKey();

        if (snapshot.hasChild(FireKey.Group.isPrivate)) {
            // The stored value must be a Boolean; the cast unboxes it into the primitive field.
            isPrivate = (boolean) snapshot.child(FireKey.Group.isPrivate).getValue();
        }
        if (snapshot.hasChild(FireKey.Group.admins)) {
            admins = new ArrayList<>();
            // Only the keys under admins are kept, so each admin is identified by its child key
            // and the stored values are ignored.
            for (DataSnapshot adminRef : snapshot.child(FireKey.Group.admins).getChildren()) {
                if (adminRef.getKey() != null) {
                    admins.add(adminRef.getKey());
                }
            }
        }
        if (snapshot.hasChild(FireKey.Group.time)) {
            time = (long) snapshot.child(FireKey.Group.time).getValue();
        }
        if (snapshot.hasChild(FireKey.Group.memberCount)) {
            try {
                Object value = snapshot.child(FireKey.Group.memberCount).getValue();
                // Parsing via toString accepts a Long 12 or the string "12" alike. A fractional
                // value such as 12.0, or one beyond the int range, fails to parse, and the catch
                // sets 0.
                memberCount = Integer.parseInt(value.toString());
            } catch (Exception e) {
                memberCount = 0;
            }
        }
        if (snapshot.hasChild(FireKey.Group.postCount)) {
            try {
                Object value = snapshot.child(FireKey.Group.postCount).getValue();
                postCount = Integer.parseInt(value.toString());
            } catch (Exception e) {
                postCount = 0;
            }
        }
        if (snapshot.hasChild(FireKey.Group.groupMessage)) {
            groupMessage = (String) snapshot.child(FireKey.Group.groupMessage).getValue();
        }
        if (snapshot.hasChild(FireKey.Group.groupName)) {
            groupName = (String) snapshot.child(FireKey.Group.groupName).getValue();
        }
        if (snapshot.hasChild(FireKey.Group.imageUrl)) {
            imageUrl = (String) snapshot.child(FireKey.Group.imageUrl).getValue();
        }
    }

    public boolean isMember() { return isMember; }

    public void setMember(boolean member) { isMember = member; }

    public boolean isPrivate() { return isPrivate; }

    public int getMemberCount() {
        return memberCount;
    }

    public int getPostCount() {
        return postCount;
    }

    public long getTime() {
        return time;
    }

    public List<String> getAdmins() {
        return admins;
    }

    public String getGroupMessage() {
        return groupMessage;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getKey() {
        return key;
    }
}
