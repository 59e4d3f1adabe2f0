// Stand-in for Twilio Video's AudioTrack.
package com.twilio.video;

public class AudioTrack {
    boolean enabled;

    AudioTrack(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
