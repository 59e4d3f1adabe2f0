/*
 * Creates an IApiService by reflection: the first public constructor reported is chosen, each of
 * its parameter types is fetched from the Koin module definition, and the constructor is invoked
 * with them.
 */
package com.welnero.welnero.chatModules.di

import com.app.eulogy.data.rest.IApiService

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class ApiServiceDefinition(private val definition: ModuleDefinition) : (ParameterList) -> IApiService {
    override fun invoke(parameters: ParameterList): IApiService {
        // Public constructors come back in no fixed order, so with several the pick can vary.
        var ctor = IApiService::class.java.constructors.firstOrNull()
                ?: throw IllegalStateException("No constructor found for class '${IApiService::class.java}'")
        var params = ctor.parameterTypes.map { definition.get(clazz = it) }.toTypedArray()

        return ctor.newInstance(*params) as IApiService
    }
}
