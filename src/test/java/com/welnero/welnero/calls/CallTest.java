package com.welnero.welnero.calls;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.twilio.video.Room;
import com.twilio.video.RoomState;
import com.welnero.welnero.R;
import com.welnero.welnero.WelneRoApp;
import com.welnero.welnero.activities.HomeActivity;
import com.welnero.welnero.twilioAVCall.helper.TwilioAVRoom;
import com.welnero.welnero.twilioAVCall.model.UserCallModel;
import com.welnero.welnero.twilioAVCall.view.AudioVideoCallActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import tokenserver.TokenServer;

import static com.welnero.welnero.TestApp.idle;
import static com.welnero.welnero.TestApp.read;
import static com.welnero.welnero.TestApp.ref;
import static com.welnero.welnero.TestApp.signIn;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.tap;
import static com.welnero.welnero.TestApp.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A call gets its token from the token server, rings the other side, is answered, timed, ended (on screen or from its notification) and logged for both users. */
@RunWith(RobolectricTestRunner.class)
public class CallTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private String alice, bob;

    @Before
    public void users() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo()); // ring tones play
        bob = user("+15550002", "Bob");
        alice = user("+15550001", "Alice");
    }

    @Test
    public void outgoingCallRingsTheReceiverAndIsLoggedWhenEnded() throws Exception {
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty("welnero.api", "http://127.0.0.1:" + free.getLocalPort() + "/");
            free.close();
            TokenServer.main(new String[]{String.valueOf(free.getLocalPort())});
        }
        UserCallModel call = new UserCallModel(alice, "", bob, AudioVideoCallActivity.CallDirection.OUTGOING, "audio", "Bob",
                new UserCallModel.CallDetails("", "", alice + "-" + bob));
        AudioVideoCallActivity screen = Robolectric.buildActivity(AudioVideoCallActivity.class, new Intent(app,
                AudioVideoCallActivity.class).putExtra("extra_data", new Gson().toJson(call))).setup().get();
        Map<?, ?> ring = null;
        for (int i = 0; i < 100 && ring == null; i++, Thread.sleep(50)) ring = (Map<?, ?>) read("calls/" + bob);
        assertEquals(alice, ring.get("caller"));
        assertEquals(alice + "-" + bob, ring.get("room"));
        assertTrue(ring.get("accessToken").toString().contains("."));
        TextView status = screen.findViewById(R.id.call_status);
        assertEquals("Ringing...", status.getText().toString());

        ref("calls/" + bob + "/start").setValue(1_700_000_000L); // the receiver's side joined
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("00:03", status.getText().toString());
        tap(screen, R.id.action_disconnect);
        assertNull(read("calls/" + bob));
        assertTrue(screen.isFinishing());
        assertEquals(alice + bob + "audio3", logged(alice, "audio"));
        assertEquals(alice + bob + "audio3", logged(bob, "audio"));
    }

    @Test
    public void incomingCallOpensRingsInTheNotificationAndIsAnswered() throws Exception {
        signIn("+15550002");
        ((WelneRoApp) app).listeningCallInForeground();
        start(HomeActivity.class); // Bob has the app open
        shadowOf(app).clearNextStartedActivities();
        Map<String, Object> ring = new HashMap<>();
        ring.put("caller", alice);
        ring.put("receiver", bob);
        ring.put("room", alice + "-" + bob);
        ring.put("type", "video");
        ring.put("accessToken", "token");
        ref("calls/" + bob).setValue(ring);
        idle();
        ActivityController<AudioVideoCallActivity> first = Robolectric.buildActivity(AudioVideoCallActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        AudioVideoCallActivity screen = first.get();
        idle();
        assertEquals("Incoming video call", ((TextView) screen.findViewById(R.id.call_status)).getText().toString());
        assertEquals("Alice", ((TextView) screen.findViewById(R.id.participant_name)).getText().toString());

        first.pause().stop();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification ongoing = shadowOf(notifications).getNotification(1000);
        assertEquals("End", ongoing.actions[0].title.toString());
        ongoing.actions[1].actionIntent.send(); // Accept
        idle();
        ActivityController<? extends Activity> held = follow(screen);
        screen = (AudioVideoCallActivity) held.get();
        idle();
        assertEquals(RoomState.CONNECTED, TwilioAVRoom.INSTANCE.getAvCallRoom().getState());
        assertEquals(View.GONE, screen.findViewById(R.id.action_connect).getVisibility());
        Room answered = TwilioAVRoom.INSTANCE.getAvCallRoom();
        held.pause().resume(); // back from another app, the call is not answered again
        idle();
        assertSame(answered, TwilioAVRoom.INSTANCE.getAvCallRoom());

        screen.onBackPressed(); // the call goes on; its notification leads back
        held.pause().stop().destroy();
        idle();
        ongoing = shadowOf(notifications).getNotification(1000);
        ongoing.actions[0].actionIntent.send(); // End
        idle();
        follow(screen);
        assertNull(read("calls/" + bob));
        assertEquals(alice + bob + "video0", logged(alice, "video"));
        assertEquals(alice + bob + "video0", logged(bob, "video"));
    }

    /** Caller, receiver, type and duration of the call of this type in the user's call log. */
    private static String logged(String uid, String type) {
        Map<?, ?> log = (Map<?, ?>) ((Map<?, ?>) read("callLogs/" + uid)).values().stream()
                .filter(entry -> type.equals(((Map<?, ?>) entry).get("type"))).findFirst().get();
        return "" + log.get("caller") + log.get("receiver") + log.get("type") + log.get("duration");
    }

    @SuppressWarnings("unchecked")
    private ActivityController<? extends Activity> follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next == null) next = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        ActivityController<? extends Activity> started = Robolectric.buildActivity(type, next).setup();
        idle();
        return started;
    }
}
