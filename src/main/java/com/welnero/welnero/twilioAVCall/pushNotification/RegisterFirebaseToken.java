package com.welnero.welnero.twilioAVCall.pushNotification;

import android.os.AsyncTask;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.managers.FirebaseManager;

/**
 * {@link RegisterFirebaseToken} for requesting and registering FireBase FCM token in the database
 * <p>
 * Use {@link #tokenRequestAndRegister(int)} for requesting and registering FCM token
 */


public class RegisterFirebaseToken {

    /**
     * This value is static and is read later by the background task, so a newer request may change
     * it before the task runs.
     */
    private static String notificationToken;

    /**
     * The static method {@link #tokenRequestAndRegister(int)} first requests the token from Firebase, then if the
     * fetched token is not empty stores it by executing the {@link RegisterFirebaseTokenToServer} AsyncTask.
     * Otherwise it calls itself again, while the attempt number is below 3.
     */
    public static void tokenRequestAndRegister(int iterationNumber) {

        // Subscribes to "news" again on every call, including retries.
        FirebaseMessaging.getInstance().subscribeToTopic("news");

        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {//deprecated
            notificationToken = null;
            try {
                notificationToken = task.getResult().getToken();
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }

            if (notificationToken != null && !notificationToken.isEmpty()) {
                new RegisterFirebaseTokenToServer().execute();
            } else {
                // Retries recursively with no delay. Starting from 1, there are at most three
                // attempts.
                if (iterationNumber < 3) {
                    tokenRequestAndRegister(iterationNumber + 1);
                }
            }
        });
    }

    /**
     * AsyncTask for storing the fetched FCM token under the signed-in user's record in the database.
     */
    public static class RegisterFirebaseTokenToServer extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);

        }

        @Override
        protected String doInBackground(Void... voids) {

            FirebaseUser user = FirebaseManager.getInstance().getAuth().getCurrentUser();
            // With no signed-in user, nothing is stored and no retry is made.
            if (user != null) {
                try {
                    FirebaseManager.getInstance().getDatabaseFor(FireKey.users).child(user.getUid()).child(FireKey.fcmTokens).child(notificationToken).setValue("android");
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

            }

            // The result is always null, and onPostExecute does nothing with it.
            return null;
        }
    }
}
