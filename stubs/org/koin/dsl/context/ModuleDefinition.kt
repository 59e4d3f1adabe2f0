// Stand-in for Koin 1.0's ModuleDefinition: receiver of the module DSL (single, get) holding the module's definitions.
package org.koin.dsl.context

import org.koin.core.InstanceRequest
import org.koin.core.KoinContext
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.definition.BeanDefinition
import org.koin.dsl.definition.Definition
import kotlin.jvm.internal.Reflection

class ModuleDefinition(
    val path: String = "",
    val createOnStart: Boolean = false,
    val override: Boolean = false,
    val koinContext: KoinContext
) {
    val definitions: MutableList<BeanDefinition<*>> = ArrayList()

    /** One instance per context, built on first request (or at start when eager). */
    inline fun <reified T : Any> single(
        name: String = "",
        createOnStart: Boolean = false,
        override: Boolean = false,
        noinline definition: Definition<T>
    ): BeanDefinition<T> {
        val bean = BeanDefinition(name, T::class, isSingleton = true, isEager = createOnStart || this.createOnStart,
            allowOverride = override || this.override, definition = definition)
        definitions.add(bean)
        return bean
    }

    inline fun <reified T : Any> get(
        name: String = "",
        noinline parameters: ParameterDefinition = emptyParameterDefinition()
    ): T = get(name, T::class.java, parameters)

    @Suppress("UNCHECKED_CAST")
    fun <T> get(
        name: String = "",
        clazz: Class<T>,
        parameters: ParameterDefinition = emptyParameterDefinition()
    ): T = koinContext.instanceResolver.resolve(InstanceRequest(name, Reflection.getOrCreateKotlinClass(clazz), null, parameters)) as T
}
