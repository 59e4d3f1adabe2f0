// Stand-in for Koin 1.0's Android extensions: startKoin from the Application, inject() in Activity/Service/Fragment.
package org.koin.android.ext.android

import android.content.ComponentCallbacks
import android.content.Context
import org.koin.core.KoinContext
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.module.Module

/** Starts a fresh container with the modules; a second call replaces the first one's context. */
@Suppress("UNUSED_PARAMETER")
fun ComponentCallbacks.startKoin(androidContext: Context, modules: List<Module>): KoinContext =
    KoinContext.start(modules)

inline fun <reified T : Any> ComponentCallbacks.inject(): Lazy<T> =
    lazy { KoinContext.current().get<T>("", T::class, emptyParameterDefinition()) }
