/*
 * Makes an HttpLoggingInterceptor reflectively; invoke resolves the chosen constructor's parameter
 * types from the module definition and passes the results to that constructor.
 */
package com.welnero.welnero.chatModules.di

import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

// Builds the instance from its first public constructor, resolving each parameter from the module
internal class LoggingInterceptorSingle(
	private val definition: ModuleDefinition
) : Function1<ParameterList, HttpLoggingInterceptor> {

  override operator fun invoke(_args: ParameterList): HttpLoggingInterceptor {
    // If the class has several public constructors, whichever one reflection returns first is the
    // one used.
    val firstConstructor = HttpLoggingInterceptor::class.java.constructors.firstOrNull()
        ?: throw IllegalStateException("No constructor found for class '${HttpLoggingInterceptor::class.java}'")
    val args = firstConstructor.parameterTypes.map { definition.get(clazz = it) }.toTypedArray<Any>()
    return firstConstructor.newInstance(*args) as HttpLoggingInterceptor
  }

}
