/*
 * Makes a ShareViewModel via reflection, taking the first constructor from getConstructors and
 * passing it instances resolved from the module definition, one per declared parameter type.
 */
package com.welnero.welnero.chatModules.di

import androidx.lifecycle.ViewModel
import com.welnero.welnero.cameraModule.ShareViewModel
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class ReflectiveShareViewModelFactory(private val definition: ModuleDefinition): Function1<ParameterList, ViewModel> {

    override fun invoke(it: ParameterList): ViewModel {
        return definition.let { definition ->
            val constructor = ShareViewModel::class.java.constructors.firstOrNull()
                ?: throw IllegalStateException("No constructor found for class '${ShareViewModel::class.java}'")
            // Each constructor parameter is resolved from Koin by its type
            val params = constructor.parameterTypes.map {
                definition.get(clazz = it)
            }.toTypedArray()
            // The array is spread into newInstance; a parameterless constructor gets an empty
            // array, and the cast to ShareViewModel matches the constructor's own class.
            constructor.newInstance(*params) as ShareViewModel
        }
    }
}
