/*
 * Instantiates MediaDocsViewModel through reflection, picking the first entry of getConstructors,
 * an order Java does not specify, and filling every parameter with an instance obtained from the
 * module definition for that parameter's class.
 */
package com.welnero.welnero.chatModules.di

import androidx.lifecycle.ViewModel
import com.welnero.welnero.chatModules.mediaDocs.MediaDocsViewModel
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class ReflectiveMediaDocsViewModelFactory(private val definition: ModuleDefinition): Function1<ParameterList, ViewModel> {

    override fun invoke(it: ParameterList): ViewModel {
        return definition.let { definition ->
            val constructor = MediaDocsViewModel::class.java.constructors.firstOrNull()
                ?: throw IllegalStateException("No constructor found for class '${MediaDocsViewModel::class.java}'")
            // Each constructor parameter is resolved from Koin by its type
            val params = constructor.parameterTypes.map {
                definition.get(clazz = it)
            }.toTypedArray()
            // Errors thrown by the constructor itself surface wrapped in
            // InvocationTargetException, not as their own type.
            constructor.newInstance(*params) as MediaDocsViewModel
        }
    }
}
