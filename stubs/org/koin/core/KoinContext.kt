// Stand-in for Koin 1.0's container (KoinContext, InstanceResolver, InstanceRequest): holds the loaded definitions,
// resolves a request by type (primary class first, then types added with bind), keeps singles, builds factories anew.
package org.koin.core

import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.definition.BeanDefinition
import org.koin.dsl.module.Module
import kotlin.reflect.KClass

class InstanceRequest(
    val name: String,
    val clazz: KClass<*>,
    val module: String?,
    val parameters: ParameterDefinition
) {
    override fun toString(): String = "'${clazz.java.name}'" + if (name.isEmpty()) "" else " named '$name'"
}

class NoBeanDefFoundException(msg: String) : RuntimeException(msg)

class KoinContext {
    val definitions: MutableList<BeanDefinition<*>> = ArrayList()
    val instanceResolver = InstanceResolver(this)

    fun load(modules: List<Module>) {
        for (module in modules) {
            val moduleDefinition = module(this)
            for (bean in moduleDefinition.definitions) {
                val clash = definitions.firstOrNull { it.clazz == bean.clazz && it.name == bean.name }
                if (clash != null) {
                    if (!bean.allowOverride) throw IllegalStateException("$bean is already defined as $clash")
                    definitions.remove(clash)
                }
                definitions.add(bean)
            }
        }
        definitions.filter { it.isSingleton && it.isEager }
            .forEach { instanceResolver.resolve(it, emptyParameterDefinition()) }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(name: String, clazz: KClass<*>, parameters: ParameterDefinition): T =
        instanceResolver.resolve(InstanceRequest(name, clazz, null, parameters)) as T

    companion object {
        @Volatile
        private var started: KoinContext? = null

        /** Builds a new context from the modules and makes it the current one (replacing any earlier one). */
        fun start(modules: List<Module>): KoinContext {
            val context = KoinContext()
            context.load(modules)
            started = context
            return context
        }

        @JvmStatic
        fun current(): KoinContext =
            started ?: throw IllegalStateException("Koin is not started: call startKoin(...) in Application.onCreate")
    }
}

class InstanceResolver(private val context: KoinContext) {
    private val singles = HashMap<BeanDefinition<*>, Any?>()

    fun resolve(request: InstanceRequest): Any? {
        val named = context.definitions.filter { request.name.isEmpty() || it.name == request.name }
        var found = named.filter { it.clazz == request.clazz }
        if (found.isEmpty()) found = named.filter { request.clazz in it.types }
        if (found.isEmpty()) throw NoBeanDefFoundException("No definition found for $request: " +
            "declare it in a module loaded by startKoin (${context.definitions.size} definitions loaded)")
        if (found.size > 1) throw IllegalStateException("Several definitions found for $request: $found")
        return resolve(found[0], request.parameters)
    }

    fun resolve(bean: BeanDefinition<*>, parameters: ParameterDefinition): Any? {
        if (!bean.isSingleton) return bean.definition(parameters())
        synchronized(this) {
            if (singles.containsKey(bean)) return singles[bean]
            val instance = bean.definition(parameters())
            singles[bean] = instance
            return instance
        }
    }
}
