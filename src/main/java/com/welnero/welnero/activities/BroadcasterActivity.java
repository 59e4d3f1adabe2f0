/*
 * Runs a live camera broadcast. onCreate binds the views and configures a Broadcaster with the
 * front camera, the preview surface and the display rotation. It then starts broadcasting at once,
 * or after the camera and microphone permissions are granted. From there the Broadcaster callbacks
 * drive the screen: PREPARED triggers another start attempt, and STARTING keeps the screen on and
 * shows the live badge. A new broadcast id is written under the user's broadcasts entry and opens
 * the chat overlay; onPause removes that entry and finishes, and onDestroy releases the
 * broadcaster.
 */
package com.welnero.welnero.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdalio.broadcaster.BroadcastStatus;
import com.galdalio.broadcaster.Broadcaster;
import com.galdalio.broadcaster.CameraError;
import com.galdalio.broadcaster.ConnectionError;
import com.galdalio.broadcaster.SurfaceViewWithAutoAR;
import com.google.firebase.auth.FirebaseAuth;
import com.welnero.welnero.R;
import com.welnero.welnero.custom.BaseActivity;
import com.welnero.welnero.custom.BroadcastChat;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.managers.FirebaseManager;

import java.nio.charset.StandardCharsets;

public class BroadcasterActivity extends BaseActivity {

    static {
        // The static block loads the native library when the class is first used, so the native
        // getBroadcastApplicationID can be called later from onCreate.
        System.loadLibrary("keys");
    }

    private static final String TAG = BroadcasterActivity.class.getSimpleName();

    @BindView(R.id.preview_surface)
    SurfaceViewWithAutoAR previewSurface;

    @BindView(R.id.tv_viewers_count)
    TextView tvViewersCount;

    @BindView(R.id.tv_live)
    TextView tvLive;

    @BindView(R.id.rv_chats)
    RecyclerView rvChats;

    @BindView(R.id.btn_stop_broadcast)
    TextView btnStopBroadcast;

    @BindView(R.id.btn_switch_camera)
    ImageView btnSwitchCamera;

    @BindView(R.id.broadcast_chat)
    BroadcastChat broadcastChat;

    @BindView(R.id.animation_container)
    RelativeLayout animationContainer;

    /**
     * The uid of this auth object keys the user's entry under broadcasts, both when it is written
     * and when it is removed.
     */
    private FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();
    private Broadcaster mBroadcaster;

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, BroadcasterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broadcaster);
        ButterKnife.bind(this);
        configBroadcaster();
    }

    private void configBroadcaster() {
        // The application ID comes Base64-encoded from the native library
        String id = new String(Base64.decode(getBroadcastApplicationID(), Base64.DEFAULT), StandardCharsets.UTF_8);
        // mBroadcasterObserver is an instance field initializer, so it has already been assigned
        // by the time onCreate reaches this line.
        mBroadcaster = new Broadcaster(this, id, mBroadcasterObserver);

        // Every camera reporting "front" is selected in turn, so the last one listed wins; if none
        // is front-facing, the broadcaster keeps its own default camera.
        for (Broadcaster.Camera c : mBroadcaster.getSupportedCameras()) {
            if (c.facing.equals("front")) {
                mBroadcaster.setCameraId(c.id);
            }
        }

        // Connect the camera preview surface
        mBroadcaster.setCameraSurface(previewSurface);

        // This is called once here; the class has no onResume override, and it pairs with
        // onActivityDestroy in onDestroy.
        mBroadcaster.onActivityResume();

        // Configure the rotation of the camera preview
        mBroadcaster.setRotation(getWindowManager().getDefaultDisplay().getRotation());

        mBroadcaster.setViewerCountObserver(new Broadcaster.ViewerCountObserver() {
            @Override
            public void onCurrentViewersUpdated(long currentViewers) {
                // Appending "" turns the long count into text, so 12 is shown as "12".
                tvViewersCount.setText(currentViewers + "");
            }

            @Override
            public void onTotalViewersUpdated(long totalViewers) {

            }
        });

        // Both permissions are requested together whenever either is missing, with request code 1;
        // the result is handled in onRequestPermissionsResult.
        if (!hasPermission(Manifest.permission.CAMERA) || !hasPermission(Manifest.permission.RECORD_AUDIO)) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 1);
        } else {
            startBroadcast();
        }

        // The chat animator is prepared whatever the permission state, so the chat overlay is
        // ready before a broadcast id arrives.
        broadcastChat.prepareAnimator(this, animationContainer);
    }

    private void startBroadcast() {
        // Start after a short delay, once the broadcaster is ready
        new Handler().postDelayed(() -> {
            // startBroadcast can be reached from the permission path and again from the PREPARED
            // status, so this check stops a second start. If the broadcaster is not ready after
            // 1000 ms, nothing happens here and the later PREPARED callback retries.
            if (mBroadcaster.canStartBroadcasting())
                mBroadcaster.startBroadcast();
        }, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Call this when your activity is destroyed
        mBroadcaster.onActivityDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping, or leaving the screen for any reason once permissions are granted, removes the
        // user's entry under broadcasts and finishes the activity. The broadcast cannot be resumed.
        if (isFinishing() || hasPermission(Manifest.permission.CAMERA) && hasPermission(Manifest.permission.RECORD_AUDIO)) {
            // && binds tighter than ||, so this runs when finishing or when both permissions are
            // held. While the permission dialog is open and nothing has been granted yet, the
            // pause leaves the activity alive.
            removeBroadcastFromFirebase();
            finish();
        }
    }

    private boolean hasPermission(String permission) {
        return (ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The broadcast starts only if both CAMERA and RECORD_AUDIO are granted. The request code
        // is not checked.
        if (hasPermission(Manifest.permission.CAMERA) && hasPermission(Manifest.permission.RECORD_AUDIO)) {
            startBroadcast();
        }
    }

    /**
     * Two writes are made: the broadcast id under the user's broadcasts entry, and a likesCount of
     * 0 under this id in liveChat, so each new broadcast starts its likes at zero.
     */
    private void addBroadcastToFirebase(String resourceId) {
        FirebaseManager.getInstance().getDatabaseFor(FireKey.broadcasts)
                .child(mAuth.getUid())
                .child(FireKey.StoryKey.broadcastId)
                .setValue(resourceId);
        FirebaseManager.getInstance().getDatabaseFor(FireKey.liveChat)
                .child(resourceId)
                .child(FireKey.LiveChatKey.likesCount)
                .setValue(0);
    }

    private void removeBroadcastFromFirebase() {
        // Removes the whole user entry, not only its broadcastId child.
        FirebaseManager.getInstance().getDatabaseFor(FireKey.broadcasts)
                .child(mAuth.getUid()).removeValue();
    }

    @OnClick(R.id.btn_stop_broadcast)
    public void onBtnStopBroadcastClicked() {
        // finish() leads to onPause with isFinishing() true, and that is where the database entry
        // is removed.
        mBroadcaster.stopBroadcast();
        finish();
    }

    @OnClick(R.id.btn_switch_camera)
    public void onBtnSwitchCameraClicked() {
        // The camera is switched only if the other camera can keep the current resolution;
        // otherwise the user gets a snackbar and the camera stays as it is.
        if (mBroadcaster.canSwitchCameraWithoutResolutionChange()) {
            mBroadcaster.switchCamera();
        } else {
            showSnackbar(R.string.msg_cannot_switch_camera, null);
        }
    }

    /**
     * Implemented in the "keys" native library; it returns Base64 text that configBroadcaster
     * decodes as UTF-8.
     */
    native private String getBroadcastApplicationID();

    private Broadcaster.Observer mBroadcasterObserver = new Broadcaster.Observer() {

        @Override
        public void onConnectionStatusChange(BroadcastStatus status) {
            // Any status other than these three is ignored. IDLE clears the keep-screen-on flag
            // that STARTING sets.
            switch (status) {
                case IDLE:
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    break;
                case PREPARED:
                    // Broadcast object is ready to start
                    startBroadcast();
                    break;
                case STARTING:
                    // Keep the screen on and show the live badge while broadcasting
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    tvLive.setVisibility(View.VISIBLE);
                    break;
            }
        }

        @Override
        public void onCameraPreviewStateChanged() {
            // Refocus to keep visual focus
            if (mBroadcaster.hasFocus()) {
                // focus() is called only when hasFocus() reports true.
                mBroadcaster.focus();
            }
        }

        // This callback and the remaining empty ones mean resolution, info, health, error and chat
        // events have no effect on this screen.
        @Override
        public void onResolutionsScanned() {
        }

        @Override
        public void onBroadcastIdAvailable(String broadcastId) {
            // Register the broadcast and show its chat
            addBroadcastToFirebase(broadcastId);
            broadcastChat.displayBroadcastChat(broadcastId);
        }

        @Override
        public void onBroadcastInfoAvailable(String broadcastId, String info) {

        }

        @Override
        public void onStreamHealthUpdate(int health) {
        }

        @Override
        public void onConnectionError(ConnectionError error, String message) {
        }

        @Override
        public void onCameraError(CameraError error) {
        }

        @Override
        public void onChatMessage(String message) {

        }
    };
}
