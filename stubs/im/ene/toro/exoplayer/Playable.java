// Stand-in for Toro's Playable listener types: EventListener is an ExoPlayer Player.Listener, and
// DefaultEventListener also offers onPlayerError(ExoPlaybackException), fed from
// Player.Listener.onPlayerError.
package im.ene.toro.exoplayer;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

public interface Playable {

    interface EventListener extends Player.Listener {
    }

    class DefaultEventListener implements EventListener {
        @Override
        @SuppressWarnings("deprecation")
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            if (error instanceof ExoPlaybackException) onPlayerError((ExoPlaybackException) error);
        }

        public void onPlayerError(ExoPlaybackException error) {
        }
    }
}
