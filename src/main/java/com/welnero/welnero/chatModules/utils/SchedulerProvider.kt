package com.welnero.welnero.chatModules.utils

import io.reactivex.Scheduler

/**
 * Allow providing different types of [Scheduler]s.
 */
interface SchedulerProvider {
    /**
     * Callers that receive this interface can be given other schedulers, such as immediate ones in
     * tests.
     */
    fun io(): Scheduler
    fun ui(): Scheduler
    fun computation(): Scheduler
}
