/*
 * Keeps an account to one active device by registering this install under the user's node in a
 * Realtime Database device table, then signing out when another device clears this one's connected
 * flag. setup loads or creates a persistent device ID, and connect writes this device's record
 * with isConnected true. Once that write succeeds, fetchExisting reads the user's other devices
 * and disconnectExisting sets their flags to false. listen, using the same stored ID, refreshes
 * the last-activity time and watches this device's flag, calling logOut when it turns false;
 * instance() holds one object per signed-in user.
 */
package com.welnero.welnero.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.welnero.welnero.activities.WelcomeActivity;
import com.welnero.welnero.helpers.managers.FirebaseManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class DeviceStateManager {

    private DeviceStateListener listener;
    private static DeviceStateManager instance;
    /**
     * Key for the ID in the preferences file; setup and listen must use the same file and key, or
     * listen finds no ID and does nothing.
     */
    private final String DEVICE_ID = "deviceID";
    private String uniqueID;
    private DatabaseReference connectionRef;
    private ValueEventListener connectionListener;
    /**
     * The user is read only when this object is built. instance() builds a new object when the
     * signed-in user differs from this one.
     */
    private final FirebaseUser mUser;

    public DeviceStateManager() {
        mUser = FirebaseAuth.getInstance().getCurrentUser();
    }

    /**
     * Compares user ids in a null-safe way: with user A cached and user B now signed in, A's watch
     * is removed and a fresh object is built for B; after sign-out the new object holds no user,
     * so each of its methods returns at once.
     */
    public static DeviceStateManager instance() {
        FirebaseUser current = FirebaseAuth.getInstance().getCurrentUser();
        if (instance == null || !TextUtils.equals(instance.mUser == null ? null : instance.mUser.getUid(),
                current == null ? null : current.getUid())) {
            if (instance != null) instance.stopListening();
            instance = new DeviceStateManager();
        }
        return instance;
    }

    public void setup(Context context, DeviceStateListener listener) {
        this.listener = listener;
        // The listener is stored even when there is no user, but then nothing is written and it is
        // never called.
        if (mUser == null) return;

        SharedPreferences preferences = context.getSharedPreferences("com.welnero.WelneRo", Context.MODE_PRIVATE);
        uniqueID = preferences.getString(DEVICE_ID, null);

        if (uniqueID == null || uniqueID.isEmpty()) {
            // A new uppercase random UUID is saved for later runs, so this install keeps one ID
            // until its preferences are cleared.
            uniqueID = UUID.randomUUID().toString().toUpperCase();
            preferences.edit().putString(DEVICE_ID, uniqueID).apply();
        }

        connect();

    }

    /**
     * setValue replaces this device's whole node, so any child not in the map is removed. Times
     * are in whole seconds: 5,500 ms becomes 5.
     */
    private void connect() {
        if (mUser == null) return;

        final HashMap<String, Object> map = new HashMap<>();
        map.put(FireKey.AllDevices.isConnected, true);
        map.put(FireKey.AllDevices.deviceName, Build.MODEL);
        map.put(FireKey.AllDevices.release, Build.VERSION.RELEASE);
        map.put(FireKey.AllDevices.version, Build.VERSION.SDK_INT);
        map.put(FireKey.AllDevices.manufacturer, Build.MANUFACTURER);
        map.put(FireKey.AllDevices.LastActivity, System.currentTimeMillis() / 1000);

        FirebaseManager.getInstance().getDatabaseFor(FireKey.allDevices).child(mUser.getUid()).child(uniqueID)
                .setValue(map).addOnCompleteListener(task -> {
            // If the write fails, nothing further happens: other devices stay connected and the
            // listener is not called.
            if (task.isSuccessful()) {
                // fetchExisting only starts a read, so onSuccess runs before the other devices
                // have been marked disconnected.
                fetchExisting();
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        });

    }

    private void fetchExisting() {
        if (mUser == null) return;

        FirebaseManager.getInstance().getDatabaseFor(FireKey.allDevices).child(mUser.getUid()).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                List<String> connectedIDs = new ArrayList<>();
                for (DataSnapshot keyNode : dataSnapshot.getChildren()) {
                    // Collect every device registered to the account except this one.
                    if (keyNode.getKey() != null && !keyNode.getKey().equals(uniqueID)) {
                        connectedIDs.add(keyNode.getKey());
                    }
                }

                // A user with only this device gets an empty list, and no writes are made.
                if (!connectedIDs.isEmpty()) {
                    disconnectExisting(connectedIDs);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Each write changes only the isConnected child and leaves the rest of that device's record in
     * place; a device watching its own flag through listen then signs out.
     */
    private void disconnectExisting(List<String> list) {
        if (mUser == null) return;

        for (String deviceId : list) {
            if (deviceId.equals(uniqueID)) continue;
            FirebaseManager.getInstance().getDatabaseFor(FireKey.allDevices).child(mUser.getUid())
                    .child(deviceId).child(FireKey.AllDevices.isConnected).setValue(false);
        }
    }

    public void listen(Context context, DeviceStateListener listener) {
        if (mUser == null) return;

        SharedPreferences preferences = context.getSharedPreferences("com.welnero.WelneRo", Context.MODE_PRIVATE);
        uniqueID = preferences.getString(DEVICE_ID, null);

        // Without an ID saved earlier by setup there is nothing to watch, so nothing is written or
        // registered.
        if (uniqueID == null || uniqueID.isEmpty()) return;

        FirebaseManager.getInstance().getDatabaseFor(FireKey.allDevices).child(mUser.getUid()).child(uniqueID)
                .child(FireKey.AllDevices.LastActivity).setValue(System.currentTimeMillis() / 1000);

        // This listener stays registered until listen is called again or the user is signed out.
        stopListening();
        connectionRef = FirebaseManager.getInstance().getDatabaseFor(FireKey.allDevices).child(mUser.getUid()).child(uniqueID)
                .child(FireKey.AllDevices.isConnected);
        // The listener fires once with the current value and again on each change, so onSuccess
        // may run many times.
        connectionListener = connectionRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A missing value counts as connected; a present value is read as the Boolean that
                // connect or disconnectExisting wrote.
                if (dataSnapshot.getValue() != null && !(Boolean) dataSnapshot.getValue()) {
                    logOut(context);
                } else {
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    /**
     * Both fields are cleared, so a second call, or a call before listen, has no effect.
     */
    private void stopListening() {
        if (connectionRef != null && connectionListener != null) {
            connectionRef.removeEventListener(connectionListener);
        }
        connectionRef = null;
        connectionListener = null;
    }

    private void logOut(Context context) {
        // The watch is dropped first, so this object reacts to no further flag changes after the
        // sign-out below.
        stopListening();
        Toast.makeText(context, "Your account has been logged in on another device.", Toast.LENGTH_LONG).show();
        WelcomeActivity.newInstance(context);
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * Called after connect's write succeeds and for each non-false value that listen sees.
     */
    public interface DeviceStateListener {
        void onSuccess();
    }

}
