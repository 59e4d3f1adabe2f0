package com.welnero.welnero;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: signing in through the auth stand-in, writing and reading the database
 * stand-in, starting screens and letting the main looper run. Each test class runs in its own JVM.
 */
public final class TestApp {
    private TestApp() {
    }

    /** Runs what is due on the main looper, letting short delays pass. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Signs in by phone the way LoginActivity and VerifyActivity do, and returns the uid. */
    public static String signIn(String phone) {
        String[] id = new String[1];
        PhoneAuthProvider.getInstance().verifyPhoneNumber(phone, 60, TimeUnit.SECONDS, null,
                new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    @Override
                    public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
                        id[0] = verificationId;
                    }

                    @Override
                    public void onVerificationCompleted(PhoneAuthCredential credential) {
                    }

                    @Override
                    public void onVerificationFailed(FirebaseException e) {
                        throw new AssertionError(e);
                    }
                });
        idle();
        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(id[0], PhoneAuthProvider.lastSmsCode());
        FirebaseAuth.getInstance().signInWithCredential(credential);
        idle();
        return FirebaseAuth.getInstance().getUid();
    }

    /** A user with a profile, as ProfileActivity creates one. */
    public static String user(String phone, String name) {
        String uid = signIn(phone);
        Map<String, Object> user = new HashMap<>();
        user.put("username", name);
        user.put("phoneNumber", phone);
        user.put("gender", "Female");
        user.put("time", 1_700_000_000L);
        ref("users/" + uid).setValue(user);
        idle();
        return uid;
    }

    public static DatabaseReference ref(String path) {
        return FirebaseDatabase.getInstance().getReference(path);
    }

    /** The value stored at path now (maps, Longs, Strings, Booleans), or null. */
    public static Object read(String path) {
        Object[] value = new Object[1];
        ref(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return value[0];
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }

    /** The class of the activity that this one started last, or null. */
    public static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    /** The view under root that shows this text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the view under root that shows this text (a row of an action sheet, a dialog's button). */
    public static void tapText(View root, String text) {
        withText(root, text).performClick();
        idle();
    }

    /** Returns data as the result of the screen that activity started for a result last. */
    public static void answer(Activity activity, Intent data) {
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
        idle();
    }

    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }
}
