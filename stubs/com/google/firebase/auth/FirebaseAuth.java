// Stand-in for Firebase Auth's FirebaseAuth: phone sign-in with no server. signInWithCredential checks the
// SMS code against the one PhoneAuthProvider issued for the verification id; the user's uid is derived
// from the phone number, so the same number always signs in as the same user. The signed-in user is kept
// in memory, and also in the file named by the system property "welnero.auth" (uid + phone) when it is
// set, so that it survives process restarts.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Properties;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private FirebaseUser currentUser;

    private FirebaseAuth() {
        currentUser = load();
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized String getUid() {
        return currentUser == null ? null : currentUser.getUid();
    }

    public synchronized void signOut() {
        currentUser = null;
        save();
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        PhoneAuthProvider.Session session = PhoneAuthProvider.session(credential.verificationId);
        if (session == null) {
            source.setException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_ID",
                    "No SMS code was sent under this verification id."));
        } else if (!session.code.equals(credential.smsCode)) {
            source.setException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                    "The SMS code does not match the one sent to " + session.phoneNumber + "."));
        } else {
            PhoneAuthProvider.endSession(credential.verificationId);
            FirebaseUser user = new FirebaseUser(uidFor(session.phoneNumber), session.phoneNumber);
            synchronized (this) {
                currentUser = user;
                save();
            }
            source.setResult(() -> user);
        }
        return source.getTask();
    }

    /** 28 letters and digits taken from a SHA-256 of the phone number. */
    private static String uidFor(String phoneNumber) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(phoneNumber.getBytes(StandardCharsets.UTF_8));
            String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
            StringBuilder uid = new StringBuilder();
            for (int i = 0; i < 28; i++) uid.append(alphabet.charAt((hash[i] & 0xff) % alphabet.length()));
            return uid.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static File file() {
        String path = System.getProperty("welnero.auth");
        return path == null || path.isEmpty() ? null : new File(path);
    }

    private static FirebaseUser load() {
        File file = file();
        if (file == null || !file.isFile()) return null;
        Properties props = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            props.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the signed-in user from " + file, e);
        }
        String uid = props.getProperty("uid");
        return uid == null ? null : new FirebaseUser(uid, props.getProperty("phone"));
    }

    private void save() {
        File file = file();
        if (file == null) return;
        Properties props = new Properties();
        if (currentUser != null) {
            props.setProperty("uid", currentUser.getUid());
            props.setProperty("phone", currentUser.getPhoneNumber());
        }
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null) dir.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            props.store(out, "Signed-in user of the Firebase Auth stand-in");
        } catch (IOException e) {
            throw new IllegalStateException("Cannot save the signed-in user to " + file, e);
        }
    }
}
