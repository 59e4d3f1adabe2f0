package com.welnero.welnero.models;

import com.google.firebase.database.DataSnapshot;
import com.welnero.welnero.helpers.FireKey;

/**
 * One phone contact stored under contacts/<uid>/<pushId>. user is the uid of the WelneRo account
 * with that number, or null when the number has none.
 */
public class Contact {
    private String key;
    private String name;
    private String number;
    private String user;
    private boolean blocked;

    public Contact(DataSnapshot data) {
        key = data.getKey();
        Object value = data.child(FireKey.Contact.name).getValue();
        name = value == null ? null : value.toString();
        value = data.child(FireKey.Contact.number).getValue();
        number = value == null ? null : value.toString();
        user = (String) data.child(FireKey.Contact.user).getValue();
        // Only a stored true blocks; a missing flag means not blocked.
        value = data.child(FireKey.Contact.blocked).getValue();
        blocked = value != null && Boolean.parseBoolean(value.toString());
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getUser() {
        return user;
    }

    public boolean isBlocked() {
        return blocked;
    }
}
