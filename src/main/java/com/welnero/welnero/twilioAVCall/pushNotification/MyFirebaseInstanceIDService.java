package com.welnero.welnero.twilioAVCall.pushNotification;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;

/**
 * Only onNewToken is overridden, and its body is empty, so a token passed here is not stored.
 */
public class MyFirebaseInstanceIDService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseInstanceIDService";

    /**
     * Called when the FCM registration token is updated. Nothing is done with it here.
     */
    @Override
    public void onNewToken(@NonNull String token) {

    }
}
