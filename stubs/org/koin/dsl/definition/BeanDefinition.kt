// Stand-in for Koin 1.0's BeanDefinition: one registered type (plus types added with bind) and how to build it.
package org.koin.dsl.definition

import org.koin.core.parameter.ParameterList
import kotlin.reflect.KClass

typealias Definition<T> = (ParameterList) -> T

class BeanDefinition<out T>(
    val name: String = "",
    val clazz: KClass<*>,
    val isSingleton: Boolean = true,
    val isEager: Boolean = false,
    val allowOverride: Boolean = false,
    val definition: Definition<T>
) {
    /** Secondary types this definition also answers to. */
    val types: MutableList<KClass<*>> = ArrayList()

    fun bind(clazz: KClass<*>): BeanDefinition<T> {
        types.add(clazz)
        return this
    }

    override fun toString(): String =
        "Bean[name='$name', class=${clazz.java.name}, binds=${types.map { it.java.name }}, ${if (isSingleton) "single" else "factory"}]"
}
