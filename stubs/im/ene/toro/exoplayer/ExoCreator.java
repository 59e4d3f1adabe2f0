// Stand-in for Toro's ExoCreator: makes ExoPlayer instances and media sources.
package im.ene.toro.exoplayer;

import android.net.Uri;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;

public interface ExoCreator {
    SimpleExoPlayer createPlayer();

    /** A media source for the uri; fileExt is a hint and may be null. */
    MediaSource createMediaSource(Uri uri, String fileExt);
}
