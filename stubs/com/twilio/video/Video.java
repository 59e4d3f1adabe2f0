// Stand-in for Twilio Video's Video entry point: connect() hands back a Room that reports its
// connection on the main looper. No media leaves the device.
package com.twilio.video;

import android.content.Context;

public abstract class Video {
    private Video() {
    }

    public static Room connect(Context context, ConnectOptions options, Room.Listener listener) {
        Room room = new Room(options, listener);
        room.connect();
        return room;
    }
}
