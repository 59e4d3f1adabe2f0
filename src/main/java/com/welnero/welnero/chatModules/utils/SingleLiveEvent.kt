package com.welnero.welnero.chatModules.utils

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A [MutableLiveData] class for event bus like communication with a single live data that only
 * triggers [Observer]s on updates after observation has started. Re-observing from a different
 * [AppCompatActivity] or [Fragment] will not trigger a change event
 */

class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * This is true from setValue until one wrapped observer consumes it. compareAndSet lets only a
     * single observer receive each value.
     */
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // The wrapper is what gets registered, so removeObserver with the caller's observer will
        // not find it.
        super.observe(owner, Observer { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        // This must come before super.setValue, which dispatches to active observers straight
        // away.
        pending.set(true)
        super.setValue(t)
    }

    /**
     * Used for cases where T is <Unit>, to make calls cleaner.
     */
    @MainThread
    fun call() {
        // Observers receive null here and must accept it.
        value = null
    }


    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
