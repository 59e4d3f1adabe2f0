package com.welnero.welnero;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the phone's microphone behind android.media.MediaRecorder: Robolectric's recorder writes nothing, so on
 * stop() this one writes a short MPEG-4 file to the output path that was set, as a recorder would.
 */
@Implements(MediaRecorder.class)
public class Microphone extends ShadowMediaRecorder {
    @Implementation
    @Override
    protected void stop() {
        super.stop();
        if (getOutputPath() == null) return;
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            out.write(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'M', '4', 'A', ' ', 0, 0, 0, 0,
                    'M', '4', 'A', ' ', 'm', 'p', '4', '2'});
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
