// Stand-in for Firebase Auth's AuthResult: what a successful sign-in hands back, i.e. the user.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
