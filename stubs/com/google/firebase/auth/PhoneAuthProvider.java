// Stand-in for Firebase Auth's PhoneAuthProvider: phone-number verification with no SMS gateway.
// verifyPhoneNumber issues a verification id and a random 6-digit code, "sends" the code by printing it
// to System.out as the SMS would bring it, and hands the id to the app's onCodeSent callback on the main
// thread. FirebaseAuth.signInWithCredential accepts the credential only if its code matches the one
// issued for that id.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {

    /** The app's listener for the steps of one verification. */
    public abstract static class OnVerificationStateChangedCallbacks {
        /** Called when the phone is verified without the user typing the code (never by this stand-in). */
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }
    }

    /** Lets the app ask for a fresh code for the same number. */
    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    /** One issued code: the number it was sent to and the code. */
    static final class Session {
        final String phoneNumber;
        final String code;

        Session(String phoneNumber, String code) {
            this.phoneNumber = phoneNumber;
            this.code = code;
        }
    }

    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();
    private static final Map<String, Session> sessions = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();
    private static volatile String lastSmsCode;

    private PhoneAuthProvider() {
    }

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks) {
        verifyPhoneNumber(phoneNumber, timeout, unit, activity, callbacks, null);
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks, ForceResendingToken token) {
        Handler main = new Handler(Looper.getMainLooper());
        String number = phoneNumber == null ? "" : phoneNumber.replaceAll("[\\s().-]", "");
        if (!number.matches("\\+[1-9][0-9]{6,14}")) {
            FirebaseException e = new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_PHONE_NUMBER",
                    "The phone number must be in international form, e.g. +15551234567: " + phoneNumber);
            main.post(() -> callbacks.onVerificationFailed(e));
            return;
        }
        String verificationId = UUID.randomUUID().toString().replace("-", "");
        String code = String.format("%06d", random.nextInt(1_000_000));
        synchronized (sessions) {
            sessions.put(verificationId, new Session(number, code));
        }
        lastSmsCode = code;
        // The SMS: this stand-in has no gateway, so the code goes to standard output.
        System.out.println("SMS code for " + number + ": " + code);
        main.post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
        main.postDelayed(() -> callbacks.onCodeAutoRetrievalTimeOut(verificationId), unit.toMillis(timeout));
    }

    /**
     * Stand-in only, not part of the real API: the stand-in's SMS inbox. Returns the code most recently
     * "sent" (the one just printed as "SMS code for ..."), so a test can type what the SMS would show.
     */
    public static String lastSmsCode() {
        return lastSmsCode;
    }

    /** The session issued under this id, or null if none. */
    static Session session(String verificationId) {
        synchronized (sessions) {
            return sessions.get(verificationId);
        }
    }

    static void endSession(String verificationId) {
        synchronized (sessions) {
            sessions.remove(verificationId);
        }
    }
}
