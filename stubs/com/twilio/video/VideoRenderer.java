// Stand-in for Twilio Video's VideoRenderer: something a VideoTrack can draw into.
package com.twilio.video;

public interface VideoRenderer {
}
