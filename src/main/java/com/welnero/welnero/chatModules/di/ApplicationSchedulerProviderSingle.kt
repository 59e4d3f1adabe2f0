/*
 * Creates an ApplicationSchedulerProvider by reflection: invoke picks a public constructor,
 * resolves an instance of each parameter type through the module definition, and calls the
 * constructor with them.
 */
package com.welnero.welnero.chatModules.di

import com.welnero.welnero.chatModules.utils.ApplicationSchedulerProvider
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

// Builds the instance from its first public constructor, resolving each parameter from the module
internal class ApplicationSchedulerProviderSingle(
	private val definition: ModuleDefinition
) : Function1<ParameterList, ApplicationSchedulerProvider> {

  override operator fun invoke(_args: ParameterList): ApplicationSchedulerProvider {
    val firstConstructor = ApplicationSchedulerProvider::class.java.constructors.firstOrNull()
        ?: throw IllegalStateException("No constructor found for class '${ApplicationSchedulerProvider::class.java}'")
    // Lookups follow declared parameter order, so the array lines up position by position with the
    // constructor; a no-argument constructor gives an empty array.
    val args = firstConstructor.parameterTypes.map { definition.get(clazz = it) }.toTypedArray<Any>()
    return firstConstructor.newInstance(*args) as ApplicationSchedulerProvider
  }

}
