/*
 * Creates a GroupListingViewModel per invoke, looking up the Repository it needs in the Koin
 * context reached through the stored module definition.
 */
package com.welnero.welnero.chatModules.di

import com.welnero.welnero.chatModules.repository.Repository
import com.welnero.welnero.chatModules.ui.groupChatListing.GroupListingViewModel
import org.koin.core.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

class GroupListingViewModelFactory(private val module: ModuleDefinition): Function1<ParameterList, GroupListingViewModel> {

    override fun invoke(it: ParameterList): GroupListingViewModel {
        // Resolution yields an untyped object; casting it to Repository throws ClassCastException
        // when the context supplies another type.
        return GroupListingViewModel(module.koinContext.instanceResolver.resolve(InstanceRequest("", Repository::class,null,emptyParameterDefinition())) as Repository)
    }
}
