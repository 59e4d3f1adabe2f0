/*
 * Builds a GroupListingViewModel by reflection for Koin: it takes the first public constructor
 * reported, fetches one instance per parameter type from the module definition, then invokes that
 * constructor and returns the result as a ViewModel.
 */
package com.welnero.welnero.chatModules.di

import androidx.lifecycle.ViewModel

import com.welnero.welnero.chatModules.ui.groupChatListing.GroupListingViewModel

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class GroupListingViewModelDefinition(private val definition: ModuleDefinition) : (ParameterList) -> ViewModel {
    override fun invoke(parameters: ParameterList): ViewModel {
        var ctor = GroupListingViewModel::class.java.constructors.firstOrNull()
                ?: throw IllegalStateException("No constructor found for class '${GroupListingViewModel::class.java}'")
        var params = ctor.parameterTypes.map { definition.get(clazz = it) }.toTypedArray()

        return ctor.newInstance(*params) as GroupListingViewModel
    }
}
