/*
 * Creates a MissedCallLogsViewModel reflectively: the first public constructor is taken, each of
 * its parameter types is resolved to an instance through the module definition, and the
 * constructor runs with those instances in declaration order.
 */
package com.welnero.welnero.chatModules.di

import androidx.lifecycle.ViewModel
import com.welnero.welnero.callLogs.missedCallLogs.MissedCallLogsViewModel
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class ReflectiveMissedCallLogsViewModelFactory(private val definition: ModuleDefinition): Function1<ParameterList, ViewModel> {

    override fun invoke(it: ParameterList): ViewModel {
        // A class without public constructors stops here with IllegalStateException before any
        // dependency lookup.
        return definition.let { definition ->
            val constructor = MissedCallLogsViewModel::class.java.constructors.firstOrNull()
                ?: throw IllegalStateException("No constructor found for class '${MissedCallLogsViewModel::class.java}'")
            // Each constructor parameter is resolved from Koin by its type
            val params = constructor.parameterTypes.map {
                definition.get(clazz = it)
            }.toTypedArray()
            constructor.newInstance(*params) as MissedCallLogsViewModel
        }
    }
}
