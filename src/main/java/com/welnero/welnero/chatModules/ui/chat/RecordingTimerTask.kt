/*
 * Each timer tick runs off the main thread and posts to the activity's handler to update the
 * recording time.
 */
package com.welnero.welnero.chatModules.ui.chat

import java.util.Date
import java.util.TimerTask

class RecordingTimerTask(private val activity: ChatNewActivity) : TimerTask() {

    override fun run() {
        activity.handler.post(object : Runnable {
            override fun run() {
                // Seconds times 1000 give the Date millis; the shown value is read before the
                // increment.
                activity.chatViewModel.audioText.set(activity.timeFormatter.format(Date(activity.audioTotalTime * 1000L)))
                activity.audioTotalTime++
            }
        })
    }
}
