/*
 * Constructs an OkHttpClient reflectively, filling each constructor parameter with an instance the
 * module definition resolves for that parameter's type; each call to invoke creates a new client.
 */
package com.welnero.welnero.chatModules.di

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

// Builds the instance from its first public constructor, resolving each parameter from the module
internal class OkHttpClientSingle(
	private val definition: ModuleDefinition
) : Function1<ParameterList, OkHttpClient> {

  /**
   * An exception thrown inside the constructor reaches the caller wrapped in
   * InvocationTargetException by newInstance.
   */
  override operator fun invoke(_args: ParameterList): OkHttpClient {
    val firstConstructor = OkHttpClient::class.java.constructors.firstOrNull()
        ?: throw IllegalStateException("No constructor found for class '${OkHttpClient::class.java}'")
    val args = firstConstructor.parameterTypes.map { definition.get(clazz = it) }.toTypedArray<Any>()
    return firstConstructor.newInstance(*args) as OkHttpClient
  }

}
