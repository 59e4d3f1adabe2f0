/*
 * Creates a CallLogsViewModel on each invoke, as a function with the (ParameterList) -> T shape
 * that Koin definitions take.
 */
package com.welnero.welnero.chatModules.di

import com.welnero.welnero.callLogs.allCallLogs.CallLogsViewModel
import com.welnero.welnero.chatModules.repository.Repository
import org.koin.core.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

class CallLogsViewModelFactory(private val module: ModuleDefinition): Function1<ParameterList, CallLogsViewModel> {

    override fun invoke(it: ParameterList): CallLogsViewModel {
        // The resolver returns an untyped instance, so the cast to Repository throws
        // ClassCastException if something else comes back.
        return CallLogsViewModel(module.koinContext.instanceResolver.resolve(InstanceRequest("", Repository::class,null,emptyParameterDefinition())) as Repository)
    }
}
