/*
 * Creates a Retrofit instance reflectively, resolving every constructor parameter type through the
 * module definition and invoking that constructor with the results.
 */
package com.welnero.welnero.chatModules.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import retrofit2.Retrofit

// Builds the instance from its first public constructor, resolving each parameter from the module
internal class RetrofitSingle(
	private val definition: ModuleDefinition
) : Function1<ParameterList, Retrofit> {

  override operator fun invoke(_args: ParameterList): Retrofit {
    val firstConstructor = Retrofit::class.java.constructors.firstOrNull()
        ?: throw IllegalStateException("No constructor found for class '${Retrofit::class.java}'")
    val args = firstConstructor.parameterTypes.map { definition.get(clazz = it) }.toTypedArray<Any>()
    return firstConstructor.newInstance(*args) as Retrofit
  }

}
