// Stand-in for Koin 1.0's ViewModel extensions (viewModel, viewModelByClass): a lazy ViewModel taken from androidx
// ViewModelProvider, see ViewModelResolver.java.
package org.koin.android.viewmodel.ext.android

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

inline fun <reified T : ViewModel> LifecycleOwner.viewModel(): Lazy<T> = viewModelByClass(false, T::class)

/** fromActivity: for a Fragment, take the ViewModel from its Activity's store (shared) instead of its own. */
fun <T : ViewModel> LifecycleOwner.viewModelByClass(fromActivity: Boolean, clazz: KClass<T>): Lazy<T> =
    lazy { ViewModelResolver.get(this, fromActivity, clazz.java) }
