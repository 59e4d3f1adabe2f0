// Stand-in for the live broadcaster SDK's BroadcastStatus (states reported by Broadcaster).
package com.galdalio.broadcaster;

public enum BroadcastStatus {
    IDLE,
    PREPARED,
    STARTING,
    BROADCASTING
}
