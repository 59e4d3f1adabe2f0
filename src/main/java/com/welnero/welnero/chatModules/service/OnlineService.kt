/*
 * Records the user's online flag when started. Each start command reads the boolean "START" extra
 * and saves it through the repository, but only while a session uid exists.
 */
package com.welnero.welnero.chatModules.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.welnero.welnero.chatModules.repository.Repository
import com.welnero.welnero.chatModules.repository.SessionRepository
import org.koin.android.ext.android.inject

class OnlineService : Service() {

    val repository: Repository by inject()

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // A missing extra defaults to false, so a start intent without it records the user as
        // offline.
        val isStart = intent.getBooleanExtra("START", false)
        if (SessionRepository.uid != null) {
            repository.saveOnlineStatus(isStart)
        }
        // The system is asked not to recreate the service after it is killed.
        return Service.START_NOT_STICKY
    }

    override fun onDestroy() {
        stopSelf()
        super.onDestroy()
    }

}
