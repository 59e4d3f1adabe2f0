// Stand-in for Toro's ExoPlayerViewHelper: plays one uri with ExoPlayer 2 in the ToroPlayer's
// PlayerView. initialize() makes the player once (set at the given PlaybackInfo) and starts a fresh
// listener session, dropping listeners added before; play() prepares it if needed.
package im.ene.toro.exoplayer;

import android.net.Uri;
import android.view.View;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.ArrayList;
import java.util.List;

import im.ene.toro.ToroPlayer;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.widget.Container;

public class ExoPlayerViewHelper {
    private final ToroPlayer player;
    private final Uri uri;
    private final List<Playable.EventListener> listeners = new ArrayList<>();
    private SimpleExoPlayer exoPlayer;
    private PlaybackInfo latest = new PlaybackInfo();
    private float volume = 1f;

    public ExoPlayerViewHelper(ToroPlayer player, Uri uri) {
        this.player = player;
        this.uri = uri;
    }

    public void initialize(Container container, PlaybackInfo playbackInfo) {
        for (Playable.EventListener l : listeners) {
            if (exoPlayer != null) exoPlayer.removeListener(l);
        }
        listeners.clear();
        if (playbackInfo != null) latest = playbackInfo;
        if (exoPlayer == null) {
            ToroExo toroExo = ToroExo.with(container.getContext());
            ExoCreator creator = toroExo.getDefaultCreator();
            exoPlayer = toroExo.requestPlayer(creator);
            exoPlayer.setVolume(volume);
            exoPlayer.setMediaSource(creator.createMediaSource(uri, null));
            if (latest.getResumeWindow() >= 0) {
                exoPlayer.seekTo(latest.getResumeWindow(), Math.max(0, latest.getResumePosition()));
            }
        }
        View view = player.getPlayerView();
        if (view instanceof PlayerView) ((PlayerView) view).setPlayer(exoPlayer);
    }

    public void addEventListener(Playable.EventListener listener) {
        if (listener == null || listeners.contains(listener)) return;
        listeners.add(listener);
        if (exoPlayer != null) exoPlayer.addListener(listener);
    }

    public void play() {
        if (exoPlayer == null) return;
        if (exoPlayer.getPlaybackState() == Player.STATE_IDLE) exoPlayer.prepare();
        exoPlayer.setPlayWhenReady(true);
    }

    public void pause() {
        if (exoPlayer != null) exoPlayer.setPlayWhenReady(false);
    }

    public boolean isPlaying() {
        return exoPlayer != null && exoPlayer.getPlayWhenReady();
    }

    public void setVolume(float volume) {
        this.volume = volume;
        if (exoPlayer != null) exoPlayer.setVolume(volume);
    }

    public PlaybackInfo getLatestPlaybackInfo() {
        if (exoPlayer != null) {
            latest = new PlaybackInfo(exoPlayer.getCurrentMediaItemIndex(), exoPlayer.getCurrentPosition());
        }
        return latest;
    }

    public void release() {
        if (exoPlayer == null) return;
        getLatestPlaybackInfo();
        View view = player.getPlayerView();
        if (view instanceof PlayerView && ((PlayerView) view).getPlayer() == exoPlayer) {
            ((PlayerView) view).setPlayer(null);
        }
        for (Playable.EventListener l : listeners) exoPlayer.removeListener(l);
        listeners.clear();
        exoPlayer.release();
        exoPlayer = null;
    }
}
