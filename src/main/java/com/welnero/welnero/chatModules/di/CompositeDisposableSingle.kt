/*
 * Produces a CompositeDisposable through reflection, building whichever public constructor
 * reflection lists first with arguments fetched from the module definition.
 */
package com.welnero.welnero.chatModules.di

import io.reactivex.disposables.CompositeDisposable
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

// Builds the instance from its first public constructor, resolving each parameter from the module
internal class CompositeDisposableSingle(
	private val definition: ModuleDefinition
) : Function1<ParameterList, CompositeDisposable> {

  override operator fun invoke(_args: ParameterList): CompositeDisposable {
    val firstConstructor = CompositeDisposable::class.java.constructors.firstOrNull()
        ?: throw IllegalStateException("No constructor found for class '${CompositeDisposable::class.java}'")
    // toTypedArray<Any> gives the Array<Any> that the spread operator needs to pass the arguments
    // into the vararg newInstance call.
    val args = firstConstructor.parameterTypes.map { definition.get(clazz = it) }.toTypedArray<Any>()
    return firstConstructor.newInstance(*args) as CompositeDisposable
  }

}
