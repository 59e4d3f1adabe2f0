/*
 * Produces a NonContactViewModel by reflection, resolving one argument per constructor parameter
 * type from the module definition and invoking the first public constructor with them.
 */
package com.welnero.welnero.chatModules.di

import androidx.lifecycle.ViewModel
import com.welnero.welnero.chatModules.ui.nonContactUsers.NonContactViewModel
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class ReflectiveNonContactViewModelFactory(private val definition: ModuleDefinition): Function1<ParameterList, ViewModel> {

    override fun invoke(it: ParameterList): ViewModel {
        return definition.let { definition ->
            val constructor = NonContactViewModel::class.java.constructors.firstOrNull()
                ?: throw IllegalStateException("No constructor found for class '${NonContactViewModel::class.java}'")
            // Each constructor parameter is resolved from Koin by its type
            val params = constructor.parameterTypes.map {
                // Lookups run in parameter order, so two parameters yield a two-element array
                // matching the constructor's signature.
                definition.get(clazz = it)
            }.toTypedArray()
            constructor.newInstance(*params) as NonContactViewModel
        }
    }
}
