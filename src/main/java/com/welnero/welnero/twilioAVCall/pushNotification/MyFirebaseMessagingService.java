package com.welnero.welnero.twilioAVCall.pushNotification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.welnero.welnero.R;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.Payload;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Called when the FCM registration token is updated. Stores the token under the
     * signed-in user's record in the database.
     */
    @Override
    public void onNewToken(@NonNull String token) {
        FirebaseUser user = FirebaseManager.getInstance().getAuth().getCurrentUser();
        if (user != null) {
            // Each token is stored as its own key under fcmTokens, so several devices per user are
            // kept. A repeated token overwrites its own entry.
            FirebaseManager.getInstance().getDatabaseFor(FireKey.users).child(user.getUid()).child(FireKey.fcmTokens).child(token).setValue("android");

        }
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from FCM.
     */
    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        // With no signed-in user, the message is dropped and nothing is shown.
        if (FirebaseManager.getInstance().getAuth().getUid() == null) {
            return;
        }
        // Any exception from building the Payload or posting the notification, including a null
        // type, is printed and swallowed. In that case no notification appears.
        try {
            sendNotification(new Payload(getApplicationContext(), remoteMessage.getData()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Create and show a notification for the received FCM message, or open the call screen
     * directly for calls on Android versions below 10.
     *
     * @param payload FCM message body received.
     */
    private void sendNotification(Payload payload) {
        // Below API 29, call messages open the call screen directly instead of posting a
        // notification.
        if (payload.getType().equals("call") && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            startActivity(payload.getCallIntent());
            return;
        }
        PendingIntent pendingIntent = payload.getPendingIntent();


        // On Android 8.0 and later, the channel must already exist or the notification is not
        // shown.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, payload.getChannel());

        //Set notification priority and visibility for new api

        notificationBuilder
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(payload.getImage(this))
                .setContentTitle(payload.getTitle())
                .setContentText(payload.getBody())
                .setNumber(payload.getBadge())
                .setAutoCancel(true)
                .setLocalOnly(true)
                .setContentIntent(pendingIntent)
                .setPriority(payload.getPriority())
                .setColor(getResources().getColor(R.color.colorTabBarIcon))
                .setVisibility(payload.getVisibility());

        // This category is set before the payload's own category is applied.
        if (payload.getType().equals("call")) {
            notificationBuilder.setCategory(NotificationCompat.CATEGORY_CALL);
        }

        // A non-null payload category replaces the call category.
        if (payload.getCategory() != null) {
            notificationBuilder.setCategory(payload.getCategory());
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager == null) {
            return;
        }
        // Posting with an identifier already in use replaces that notification.
        notificationManager.notify(payload.getIdentifier(), notificationBuilder.build());
    }

}
