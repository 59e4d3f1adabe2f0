// Stand-in for Twilio Video's Room: a local-only room. It reports onConnected (posted on the main
// looper) with a local participant and no remote ones; disconnect() reports onDisconnected.
package com.twilio.video;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Room {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Listener listener;
    private final String name;
    private final LocalParticipant localParticipant;
    private final List<Participant> participants = new ArrayList<>();
    private RoomState state = RoomState.CONNECTING;

    private final Runnable connected = new Runnable() {
        @Override
        public void run() {
            if (state != RoomState.CONNECTING) return;
            state = RoomState.CONNECTED;
            listener.onConnected(Room.this);
        }
    };

    Room(ConnectOptions options, Listener listener) {
        this.listener = listener;
        this.name = options.roomName;
        this.localParticipant = new LocalParticipant(options.audioTracks, options.videoTracks);
    }

    void connect() {
        handler.post(connected);
    }

    public String getName() {
        return name;
    }

    public RoomState getState() {
        return state;
    }

    public LocalParticipant getLocalParticipant() {
        return state == RoomState.CONNECTED ? localParticipant : null;
    }

    public List<Participant> getParticipants() {
        return Collections.unmodifiableList(participants);
    }

    public void disconnect() {
        if (state == RoomState.DISCONNECTED) return;
        handler.removeCallbacks(connected);
        state = RoomState.DISCONNECTED;
        handler.post(() -> listener.onDisconnected(Room.this, null));
    }

    public interface Listener {
        void onConnected(Room room);

        void onConnectFailure(Room room, TwilioException e);

        void onDisconnected(Room room, TwilioException e);

        void onParticipantConnected(Room room, Participant participant);

        void onParticipantDisconnected(Room room, Participant participant);

        void onRecordingStarted(Room room);

        void onRecordingStopped(Room room);
    }
}
