// Stand-in for the live broadcaster SDK's PlayerState (states reported by BroadcastPlayer).
package com.galdalio.broadcaster;

public enum PlayerState {
    LOADING,
    PLAYING,
    COMPLETED,
    CLOSED,
    ERROR
}
