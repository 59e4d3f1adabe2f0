/*
 * Builds a CallLogsViewModel by reflection: it takes the first entry of Class.getConstructors,
 * whose order Java does not specify, fetches one argument per parameter type from the module
 * definition, and calls that constructor with them.
 */
package com.welnero.welnero.chatModules.di

import androidx.lifecycle.ViewModel
import com.welnero.welnero.callLogs.allCallLogs.CallLogsViewModel
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class ReflectiveCallLogsViewModelFactory(private val definition: ModuleDefinition): Function1<ParameterList, ViewModel> {

    override fun invoke(it: ParameterList): ViewModel {
        return definition.let { definition ->
            val constructor = CallLogsViewModel::class.java.constructors.firstOrNull()
                ?: throw IllegalStateException("No constructor found for class '${CallLogsViewModel::class.java}'")
            // Each constructor parameter is resolved from Koin by its type
            val params = constructor.parameterTypes.map {
                definition.get(clazz = it)
            }.toTypedArray()
            // With zero parameters the array is empty and the no-arg constructor runs; exceptions
            // thrown inside the constructor arrive wrapped in InvocationTargetException.
            constructor.newInstance(*params) as CallLogsViewModel
        }
    }
}
