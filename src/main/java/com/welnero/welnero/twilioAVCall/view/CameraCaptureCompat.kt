package com.welnero.welnero.twilioAVCall.view

import android.content.Context
import com.twilio.video.CameraCapturer
import com.twilio.video.VideoCapturer

/**
 * Wraps the camera capturer the call screen shares: which camera is in use, switching it, and the
 * capturer handed to LocalVideoTrack.create.
 */
class CameraCaptureCompat(context: Context, cameraSource: CameraCapturer.CameraSource) {

    private val cameraCapturer = CameraCapturer(context, cameraSource)

    val cameraSource: CameraCapturer.CameraSource
        get() = cameraCapturer.cameraSource

    val videoCapturer: VideoCapturer
        get() = cameraCapturer

    fun switchCamera() {
        cameraCapturer.switchCamera()
    }
}
