package com.welnero.welnero.twilioAVCall.helper

import android.app.NotificationManager
import com.twilio.video.Room
import com.welnero.welnero.twilioAVCall.model.UserCallModel

/**
 * Holds the state of the one call in progress for the whole process, so a new
 * AudioVideoCallActivity (from the ongoing-call notification) re-attaches to it. finishAVCall
 * resets it.
 */
object TwilioAVRoom {
    /** Set when the call channel is created; posts and cancels the ongoing-call notification (id 1000). */
    var notificationManager: NotificationManager? = null

    /** The connected room, kept across activity instances. */
    var avCallRoom: Room? = null

    /** Elapsed call time, so the timer of a new instance continues from it. */
    var callingTimeMs: Long = 0L

    /** The call being made or answered; null when no call is in progress. */
    var userCallModel: UserCallModel? = null
}
