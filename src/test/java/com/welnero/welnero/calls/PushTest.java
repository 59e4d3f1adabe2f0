package com.welnero.welnero.calls;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.welnero.welnero.R;
import com.welnero.welnero.twilioAVCall.pushNotification.MyFirebaseMessagingService;
import com.welnero.welnero.twilioAVCall.pushNotification.RegisterFirebaseToken;
import com.welnero.welnero.twilioAVCall.view.AudioVideoCallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.welnero.welnero.TestApp.idle;
import static com.welnero.welnero.TestApp.read;
import static com.welnero.welnero.TestApp.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The push token is stored, and a pushed call becomes a notification that opens the call screen. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void pushedCallNotificationOpensTheCallScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String bob = signIn("+15550002");
        RegisterFirebaseToken.tokenRequestAndRegister(0);
        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        Object stored = null;
        for (int i = 0; i < 50 && stored == null; i++, Thread.sleep(50)) stored = read("users/" + bob + "/fcmTokens/" + token);
        assertEquals("android", stored);

        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder(bob)
                .addData("type", "audio").addData("accessToken", "token").addData("room", "alice-bob")
                .addData("caller", "alice").addData("receiver", bob).addData("displayName", "Alice").build());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification pushed = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Alice is calling you...", pushed.extras.getString(Notification.EXTRA_TEXT));
        pushed.contentIntent.send();
        idle();
        AudioVideoCallActivity screen = Robolectric.buildActivity(AudioVideoCallActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("Incoming voice call", ((TextView) screen.findViewById(R.id.call_status)).getText().toString());
        assertEquals("Alice", ((TextView) screen.findViewById(R.id.participant_name)).getText().toString());
    }

    @Test
    public void eachMessageNotificationOpensItsOwnChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String bob = signIn("+15550002");
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        for (String room : new String[]{"roomWithAnn", "roomWithCy"}) service.onMessageReceived(new RemoteMessage.Builder(bob)
                .addData("type", "message").addData("chatRoom", room).addData("title", room).addData("body", "Hi").build());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification older = shadowOf(notifications).getAllNotifications().stream()
                .filter(n -> "roomWithAnn".equals(n.extras.getString(Notification.EXTRA_TITLE))).findFirst().get();
        older.contentIntent.send();
        idle();
        assertEquals("roomWithAnn", shadowOf(app).getNextStartedActivity().getStringExtra("chatRoomId"));
    }
}
