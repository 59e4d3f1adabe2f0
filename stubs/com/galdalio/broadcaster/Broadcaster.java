// Stand-in for the live broadcaster SDK's Broadcaster: no camera is opened and nothing is sent.
// It walks its states on the main looper: onActivityResume -> IDLE, PREPARED; startBroadcast ->
// STARTING, a new broadcast id (random UUID), BROADCASTING; stopBroadcast -> IDLE.
package com.galdalio.broadcaster;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Broadcaster {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final Observer observer;
    private ViewerCountObserver viewerCountObserver;
    private SurfaceViewWithAutoAR cameraSurface;
    private String cameraId;
    private int rotation;
    private BroadcastStatus status;
    private String broadcastId;

    public Broadcaster(Context context, String applicationId, Observer observer) {
        this.context = context;
        this.observer = observer;
    }

    /** The device's cameras as reported by the camera service; empty when there are none. */
    public List<Camera> getSupportedCameras() {
        List<Camera> cameras = new ArrayList<>();
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            for (String id : manager.getCameraIdList()) {
                Integer lens = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                String facing = lens != null && lens == CameraCharacteristics.LENS_FACING_FRONT ? "front"
                        : lens != null && lens == CameraCharacteristics.LENS_FACING_BACK ? "back" : "external";
                cameras.add(new Camera(id, facing));
            }
        } catch (Exception ignored) {
            // No camera service: no cameras.
        }
        return cameras;
    }

    public void setCameraId(String cameraId) {
        this.cameraId = cameraId;
    }

    public void setCameraSurface(SurfaceViewWithAutoAR surface) {
        this.cameraSurface = surface;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setViewerCountObserver(ViewerCountObserver observer) {
        this.viewerCountObserver = observer;
    }

    public void onActivityResume() {
        if (status != null) return;
        report(BroadcastStatus.IDLE);
        handler.post(() -> {
            if (status != BroadcastStatus.IDLE) return;
            observer.onCameraPreviewStateChanged();
            report(BroadcastStatus.PREPARED);
        });
    }

    public void onActivityDestroy() {
        handler.removeCallbacksAndMessages(null);
        status = BroadcastStatus.IDLE;
    }

    public boolean canStartBroadcasting() {
        return status == BroadcastStatus.IDLE || status == BroadcastStatus.PREPARED;
    }

    public void startBroadcast() {
        if (!canStartBroadcasting()) return;
        report(BroadcastStatus.STARTING);
        broadcastId = UUID.randomUUID().toString();
        final String id = broadcastId;
        handler.post(() -> {
            if (status != BroadcastStatus.STARTING) return;
            status = BroadcastStatus.BROADCASTING;
            observer.onBroadcastIdAvailable(id);
            observer.onConnectionStatusChange(BroadcastStatus.BROADCASTING);
            if (viewerCountObserver != null) {
                viewerCountObserver.onCurrentViewersUpdated(0);
                viewerCountObserver.onTotalViewersUpdated(0);
            }
        });
    }

    public void stopBroadcast() {
        if (status == BroadcastStatus.STARTING || status == BroadcastStatus.BROADCASTING) {
            report(BroadcastStatus.IDLE);
        }
    }

    public boolean canSwitchCameraWithoutResolutionChange() {
        return getSupportedCameras().size() > 1;
    }

    /** Moves to the next camera in the list. */
    public void switchCamera() {
        List<Camera> cameras = getSupportedCameras();
        if (cameras.isEmpty()) return;
        int next = 0;
        for (int i = 0; i < cameras.size(); i++) {
            if (cameras.get(i).id.equals(cameraId)) next = (i + 1) % cameras.size();
        }
        cameraId = cameras.get(next).id;
        handler.post(observer::onCameraPreviewStateChanged);
    }

    public boolean hasFocus() {
        return false;
    }

    public void focus() {
    }

    /** Sets the status now and tells the observer on the main looper. */
    private void report(BroadcastStatus newStatus) {
        status = newStatus;
        handler.post(() -> observer.onConnectionStatusChange(newStatus));
    }

    public static class Camera {
        public final String id;
        public final String facing;

        Camera(String id, String facing) {
            this.id = id;
            this.facing = facing;
        }
    }

    public interface Observer {
        void onConnectionStatusChange(BroadcastStatus status);

        void onCameraPreviewStateChanged();

        void onResolutionsScanned();

        void onBroadcastIdAvailable(String broadcastId);

        void onBroadcastInfoAvailable(String broadcastId, String info);

        void onStreamHealthUpdate(int health);

        void onConnectionError(ConnectionError error, String message);

        void onCameraError(CameraError error);

        void onChatMessage(String message);
    }

    public interface ViewerCountObserver {
        void onCurrentViewersUpdated(long viewers);

        void onTotalViewersUpdated(long viewers);
    }
}
