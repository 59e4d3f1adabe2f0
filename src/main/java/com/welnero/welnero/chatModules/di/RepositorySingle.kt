/*
 * Builds a Repository through reflection: its dependencies are inferred from the first public
 * constructor's parameter types, and each is fetched from the module definition before the
 * constructor runs.
 */
package com.welnero.welnero.chatModules.di

import com.welnero.welnero.chatModules.repository.Repository
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

// Builds the instance from its first public constructor, resolving each parameter from the module
internal class RepositorySingle(
	private val definition: ModuleDefinition
) : Function1<ParameterList, Repository> {

  override operator fun invoke(_args: ParameterList): Repository {
    // A class with no public constructor yields an empty array, so firstOrNull returns null and
    // the IllegalStateException names the class.
    val firstConstructor = Repository::class.java.constructors.firstOrNull()
        ?: throw IllegalStateException("No constructor found for class '${Repository::class.java}'")
    val args = firstConstructor.parameterTypes.map { definition.get(clazz = it) }.toTypedArray<Any>()
    // The cast always holds, since the constructor belongs to Repository itself.
    return firstConstructor.newInstance(*args) as Repository
  }

}
