// Stand-in for Twilio Video's (remote) Participant: an identity, its video tracks and a listener
// for track events.
package com.twilio.video;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Participant {
    private final String identity;
    private final List<VideoTrack> videoTracks = new ArrayList<>();
    private Listener listener;

    public Participant(String identity) {
        this.identity = identity;
    }

    public String getIdentity() {
        return identity;
    }

    public List<VideoTrack> getVideoTracks() {
        return Collections.unmodifiableList(videoTracks);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onAudioTrackAdded(Participant participant, AudioTrack audioTrack);

        void onAudioTrackRemoved(Participant participant, AudioTrack audioTrack);

        void onVideoTrackAdded(Participant participant, VideoTrack videoTrack);

        void onVideoTrackRemoved(Participant participant, VideoTrack videoTrack);

        void onAudioTrackEnabled(Participant participant, AudioTrack audioTrack);

        void onAudioTrackDisabled(Participant participant, AudioTrack audioTrack);

        void onVideoTrackEnabled(Participant participant, VideoTrack videoTrack);

        void onVideoTrackDisabled(Participant participant, VideoTrack videoTrack);
    }
}
