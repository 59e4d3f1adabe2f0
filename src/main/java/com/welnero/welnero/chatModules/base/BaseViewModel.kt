/*
 * Base view model owning a CompositeDisposable, cleared when the view model is destroyed, and a
 * single-fire progress-dialog event.
 */
package com.welnero.welnero.chatModules.base

import androidx.lifecycle.ViewModel
import com.welnero.welnero.chatModules.utils.SingleLiveEvent
import io.reactivex.disposables.CompositeDisposable

abstract class BaseViewModel : ViewModel() {
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()
    private val progressDialogEvent: SingleLiveEvent<Int> = SingleLiveEvent()

    override fun onCleared() {
        // clear() disposes every held subscription but leaves the container usable, unlike
        // dispose().
        compositeDisposable.clear()
        super.onCleared()
    }

    protected fun hideProgressDialog() {
        progressDialogEvent.setValue(-1)
    }
}
