/*
 * Constructs a ChatViewModel reflectively from the first public constructor Java lists, supplying
 * each argument from the module definition by parameter type; it throws IllegalStateException when
 * no public constructor exists.
 */
package com.welnero.welnero.chatModules.di

import androidx.lifecycle.ViewModel
import com.welnero.welnero.chatModules.ui.chat.ChatViewModel
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class ReflectiveChatViewModelFactory(private val definition: ModuleDefinition): Function1<ParameterList, ViewModel> {

    override fun invoke(it: ParameterList): ViewModel {
        return definition.let { definition ->
            val constructor = ChatViewModel::class.java.constructors.firstOrNull()
                ?: throw IllegalStateException("No constructor found for class '${ChatViewModel::class.java}'")
            // Each constructor parameter is resolved from Koin by its type
            val params = constructor.parameterTypes.map {
                definition.get(clazz = it)
            }.toTypedArray()
            // A parameterless constructor gets an empty array; the cast cannot fail since the
            // constructor belongs to ChatViewModel.
            constructor.newInstance(*params) as ChatViewModel
        }
    }
}
