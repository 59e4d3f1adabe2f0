// Stand-in for Firebase Auth's PhoneAuthCredential: a verification id paired with the SMS code the user typed.
package com.google.firebase.auth;

public class PhoneAuthCredential {
    final String verificationId;
    final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }
}
