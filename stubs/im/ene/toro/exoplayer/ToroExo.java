// Stand-in for Toro's ToroExo: per-app access to a default ExoCreator over ExoPlayer 2
// (SimpleExoPlayer + ProgressiveMediaSource over DefaultDataSource). requestPlayer makes a new
// player each time; nothing is pooled.
package im.ene.toro.exoplayer;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

public final class ToroExo {
    private final ExoCreator defaultCreator;

    private ToroExo(Context context) {
        this.defaultCreator = new DefaultCreator(context);
    }

    public static ToroExo with(Context context) {
        return new ToroExo(context.getApplicationContext());
    }

    public ExoCreator getDefaultCreator() {
        return defaultCreator;
    }

    public SimpleExoPlayer requestPlayer(ExoCreator creator) {
        return creator.createPlayer();
    }

    private static final class DefaultCreator implements ExoCreator {
        private final Context context;

        DefaultCreator(Context context) {
            this.context = context;
        }

        @Override
        public SimpleExoPlayer createPlayer() {
            return new SimpleExoPlayer.Builder(context).build();
        }

        @Override
        public MediaSource createMediaSource(Uri uri, String fileExt) {
            return new ProgressiveMediaSource.Factory(new DefaultDataSource.Factory(context))
                    .createMediaSource(MediaItem.fromUri(uri));
        }
    }
}
