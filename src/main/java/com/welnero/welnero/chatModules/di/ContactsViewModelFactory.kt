/*
 * Creates a ContactsViewModel on every invoke, resolving its Repository through the Koin context
 * held by the given module definition.
 */
package com.welnero.welnero.chatModules.di

import com.welnero.welnero.chatModules.repository.Repository
import com.welnero.welnero.chatModules.ui.contacts.ContactsViewModel
import org.koin.core.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

class ContactsViewModelFactory(private val module: ModuleDefinition): Function1<ParameterList, ContactsViewModel> {

    override fun invoke(it: ParameterList): ContactsViewModel {
        // The resolved instance is untyped, so a non-Repository result fails at this cast with
        // ClassCastException.
        return ContactsViewModel(module.koinContext.instanceResolver.resolve(InstanceRequest("", Repository::class,null,emptyParameterDefinition())) as Repository)
    }
}
