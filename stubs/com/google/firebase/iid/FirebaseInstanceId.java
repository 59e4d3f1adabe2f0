// Stand-in for Firebase Instance ID's FirebaseInstanceId: hands out a random push token, the same one for
// the life of the process.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private final String token;

    private FirebaseInstanceId() {
        SecureRandom random = new SecureRandom();
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789_-";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 64; i++) sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        token = sb.toString();
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        InstanceIdResult result = () -> token;
        return Tasks.forResult(result);
    }
}
