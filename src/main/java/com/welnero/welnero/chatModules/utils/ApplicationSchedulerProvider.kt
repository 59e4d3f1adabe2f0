package com.welnero.welnero.chatModules.utils

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * ApplicationSchedulerProvider
 * Implementation of [SchedulerProvider] which is responsible for providing
 * [Scheduler] instances for different tasks.
 */
class ApplicationSchedulerProvider : SchedulerProvider {

    /**
     * Schedulers.io grows its thread pool for blocking work, while computation is bounded by CPU
     * count.
     */
    override fun io(): Scheduler {
        return Schedulers.io()
    }

    /**
     * Views may only be touched from the main thread.
     */
    override fun ui(): Scheduler {
        return AndroidSchedulers.mainThread()
    }

    override fun computation(): Scheduler {
        return Schedulers.computation()
    }

}
