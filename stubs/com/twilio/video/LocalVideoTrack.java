// Stand-in for Twilio Video's LocalVideoTrack: an on/off flag fed by a capturer that captures
// nothing.
package com.twilio.video;

import android.content.Context;

public class LocalVideoTrack extends VideoTrack {
    private final VideoCapturer capturer;

    private LocalVideoTrack(boolean enabled, VideoCapturer capturer) {
        super(enabled);
        this.capturer = capturer;
    }

    public static LocalVideoTrack create(Context context, boolean enabled, VideoCapturer capturer) {
        return new LocalVideoTrack(enabled, capturer);
    }

    public void enable(boolean enabled) {
        this.enabled = enabled;
    }

    public void release() {
        enabled = false;
        renderers.clear();
    }
}
