// Stand-in for Twilio Video's VideoCapturer: the source given to LocalVideoTrack.create.
package com.twilio.video;

public interface VideoCapturer {
}
