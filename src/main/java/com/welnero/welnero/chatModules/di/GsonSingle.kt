package com.welnero.welnero.chatModules.di

import com.google.gson.Gson
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

// Builds the instance from its first public constructor, resolving each parameter from the module
internal class GsonSingle(
	private val definition: ModuleDefinition
) : Function1<ParameterList, Gson> {

  override operator fun invoke(_args: ParameterList): Gson {
    val firstConstructor = Gson::class.java.constructors.firstOrNull()
        ?: throw IllegalStateException("No constructor found for class '${Gson::class.java}'")
    val args = firstConstructor.parameterTypes.map { definition.get(clazz = it) }.toTypedArray<Any>()
    return firstConstructor.newInstance(*args) as Gson
  }

}
