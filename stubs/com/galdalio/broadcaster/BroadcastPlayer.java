// Stand-in for the live broadcaster SDK's BroadcastPlayer: plays nothing. On the main looper it
// walks load() -> LOADING, onBroadcastLoaded(true, ...), PLAYING; close() stops it silently
// (state CLOSED, no more callbacks).
package com.galdalio.broadcaster;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class BroadcastPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String url;
    private final Observer observer;
    private ViewerCountObserver viewerCountObserver;
    private SurfaceViewWithAutoAR surfaceView;
    private PlayerState state;
    private long position;

    public BroadcastPlayer(Context context, String url, String applicationId, Observer observer) {
        this.url = url;
        this.observer = observer;
    }

    public void setSurfaceView(SurfaceViewWithAutoAR surfaceView) {
        this.surfaceView = surfaceView;
    }

    public void setViewerCountObserver(ViewerCountObserver observer) {
        this.viewerCountObserver = observer;
    }

    public void load() {
        if (state != null) return;
        state = PlayerState.LOADING;
        handler.post(() -> observer.onStateChange(PlayerState.LOADING));
        handler.post(() -> {
            if (state != PlayerState.LOADING) return;
            state = PlayerState.PLAYING;
            int width = surfaceView != null ? surfaceView.getWidth() : 0;
            int height = surfaceView != null ? surfaceView.getHeight() : 0;
            observer.onBroadcastLoaded(true, width, height);
            observer.onStateChange(PlayerState.PLAYING);
            if (viewerCountObserver != null) {
                viewerCountObserver.onCurrentViewersUpdated(1);
                viewerCountObserver.onTotalViewersUpdated(1);
            }
        });
    }

    /** A live stream has no known length. */
    public long getDuration() {
        return 0;
    }

    public void seekTo(long positionMs) {
        position = positionMs;
    }

    public void close() {
        handler.removeCallbacksAndMessages(null);
        state = PlayerState.CLOSED;
    }

    public interface Observer {
        void onStateChange(PlayerState state);

        void onBroadcastLoaded(boolean loadSucceeded, int width, int height);
    }

    public interface ViewerCountObserver {
        void onCurrentViewersUpdated(long currentViewers);

        void onTotalViewersUpdated(long totalViewers);
    }
}
