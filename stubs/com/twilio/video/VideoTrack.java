// Stand-in for Twilio Video's VideoTrack: keeps its renderers; no frames are produced.
package com.twilio.video;

import java.util.ArrayList;
import java.util.List;

public class VideoTrack {
    boolean enabled;
    final List<VideoRenderer> renderers = new ArrayList<>();

    VideoTrack(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void addRenderer(VideoRenderer renderer) {
        if (!renderers.contains(renderer)) renderers.add(renderer);
    }

    public void removeRenderer(VideoRenderer renderer) {
        renderers.remove(renderer);
    }
}
