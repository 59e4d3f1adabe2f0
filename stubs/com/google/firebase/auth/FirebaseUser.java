// Stand-in for Firebase Auth's FirebaseUser: the signed-in account, a uid (stable for a phone number) and its phone number.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;
    private final String phoneNumber;

    FirebaseUser(String uid, String phoneNumber) {
        this.uid = uid;
        this.phoneNumber = phoneNumber;
    }

    public String getUid() {
        return uid;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
