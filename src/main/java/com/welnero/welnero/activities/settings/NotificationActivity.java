/*
 * Keeps four notification switches (call, chat, live and story) in step with boolean values under
 * the signed-in user's notifications node. Each switch writes its new state to its own database
 * path when toggled, and each path has a live listener that sets the switch from the stored value.
 * onDestroy removes all four listeners. The references are built in field initialisers, so a user
 * id must be available when the activity object is created, before onCreate runs.
 */
package com.welnero.welnero.activities.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;
import com.welnero.welnero.custom.BaseActivity;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.managers.FirebaseManager;

public class NotificationActivity extends BaseActivity {

    @BindView(R.id.action_bar) ActionBar actionBar;

    @BindView(R.id.switch_call) SwitchCompat callSwitch;
    @BindView(R.id.switch_chat) SwitchCompat chatSwitch;
    @BindView(R.id.switch_live) SwitchCompat liveSwitch;
    @BindView(R.id.switch_story) SwitchCompat storySwitch;

    private FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();
    private DatabaseReference notificationRef = FirebaseManager.getInstance().getDatabaseFor(FireKey.users)
            .child(mAuth.getUid()).child(FireKey.UserKey.notifications);

    /**
     * Each child reference is both the path its switch writes to and the path its listener
     * watches.
     */
    private DatabaseReference callRef = notificationRef.child(FireKey.Notification.call);
    private DatabaseReference chatRef = notificationRef.child(FireKey.Notification.chat);
    private DatabaseReference liveRef = notificationRef.child(FireKey.Notification.live);
    private DatabaseReference storyRef = notificationRef.child(FireKey.Notification.story);

    /**
     * Stored so onDestroy can remove each listener from the same reference it was added to.
     */
    private ValueEventListener callListener, chatListener, liveListener, storyListener;

    public static void newInstance(Context context) {

        Intent intent = new Intent(context, NotificationActivity.class);
        context.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);

        actionBar.setTitle(R.string.setting_notification).setBackEnabled(true, null);
        // Switch listeners are attached before the remote listeners, so when a stored value first
        // arrives and changes a switch, that switch's change listener runs and writes the same
        // value back.
        addSwitchChangeListeners();
        remoteValueChangeListeners();
    }

    private void addSwitchChangeListeners() {

        // setValue stores a Boolean, which is the type the remote listeners compare against.
        callSwitch.setOnCheckedChangeListener((view, isChecked) -> callRef.setValue(isChecked));
        chatSwitch.setOnCheckedChangeListener((view, isChecked) -> chatRef.setValue(isChecked));
        liveSwitch.setOnCheckedChangeListener((view, isChecked) -> liveRef.setValue(isChecked));
        storySwitch.setOnCheckedChangeListener((view, isChecked) -> storyRef.setValue(isChecked));
    }

    private void remoteValueChangeListeners() {

        callListener = callRef.addValueEventListener(new ValueEventListener() {
            @Override public void onDataChange(DataSnapshot dataSnapshot) {

                // Only a stored Boolean true checks the switch; a missing node leaves the switch
                // as it is, and any other stored value, such as the string "true", unchecks it.
                if(dataSnapshot.exists()) callSwitch.setChecked(dataSnapshot.getValue().equals(true));
            }
            @Override public void onCancelled(DatabaseError databaseError) { }
        });

        chatListener = chatRef.addValueEventListener(new ValueEventListener() {
            @Override public void onDataChange(DataSnapshot dataSnapshot) {

                if(dataSnapshot.exists()) chatSwitch.setChecked(dataSnapshot.getValue().equals(true));
            }
            @Override public void onCancelled(DatabaseError databaseError) { }
        });

        liveListener = liveRef.addValueEventListener(new ValueEventListener() {
            @Override public void onDataChange(DataSnapshot dataSnapshot) {

                if(dataSnapshot.exists()) liveSwitch.setChecked(dataSnapshot.getValue().equals(true));
            }
            @Override public void onCancelled(DatabaseError databaseError) { }
        });

        storyListener = storyRef.addValueEventListener(new ValueEventListener() {
            @Override public void onDataChange(DataSnapshot dataSnapshot) {

                if(dataSnapshot.exists()) storySwitch.setChecked(dataSnapshot.getValue().equals(true));
            }
            @Override public void onCancelled(DatabaseError databaseError) { }
        });
    }

    @Override protected void onDestroy() {

        // Each listener is removed from the reference it was registered on; otherwise it would
        // keep calling setChecked on the switches of a destroyed screen.
        callRef.removeEventListener(callListener);
        chatRef.removeEventListener(chatListener);
        liveRef.removeEventListener(liveListener);
        storyRef.removeEventListener(storyListener);
        super.onDestroy();
    }
}
