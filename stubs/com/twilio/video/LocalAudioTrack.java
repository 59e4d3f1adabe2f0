// Stand-in for Twilio Video's LocalAudioTrack: an on/off flag; no microphone is opened.
package com.twilio.video;

import android.content.Context;

public class LocalAudioTrack extends AudioTrack {
    private LocalAudioTrack(boolean enabled) {
        super(enabled);
    }

    public static LocalAudioTrack create(Context context, boolean enabled) {
        return new LocalAudioTrack(enabled);
    }

    public void enable(boolean enabled) {
        this.enabled = enabled;
    }

    public void release() {
        enabled = false;
    }
}
