// Stand-in for Twilio Video's LocalParticipant: keeps the list of published local tracks.
package com.twilio.video;

import java.util.ArrayList;
import java.util.List;

public class LocalParticipant {
    private final List<LocalAudioTrack> audioTracks;
    private final List<LocalVideoTrack> videoTracks;

    LocalParticipant(List<LocalAudioTrack> audioTracks, List<LocalVideoTrack> videoTracks) {
        this.audioTracks = new ArrayList<>(audioTracks);
        this.videoTracks = new ArrayList<>(videoTracks);
    }

    public boolean addVideoTrack(LocalVideoTrack track) {
        if (videoTracks.contains(track)) return false;
        return videoTracks.add(track);
    }

    public boolean removeVideoTrack(LocalVideoTrack track) {
        return videoTracks.remove(track);
    }
}
