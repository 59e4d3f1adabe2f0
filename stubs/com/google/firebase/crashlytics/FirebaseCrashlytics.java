// Stand-in for Firebase Crashlytics' FirebaseCrashlytics: reports go to android.util.Log instead of a server.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.e(TAG, "Non-fatal exception", throwable);
    }

    public void log(String message) {
        Log.i(TAG, message);
    }
}
