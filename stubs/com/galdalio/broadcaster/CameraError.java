// Stand-in for the live broadcaster SDK's CameraError.
package com.galdalio.broadcaster;

public enum CameraError {
    CAMERA_UNAVAILABLE
}
