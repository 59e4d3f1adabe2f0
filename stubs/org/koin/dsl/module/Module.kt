// Stand-in for Koin 1.0's module DSL: a Module is a function that builds its definitions inside a given context.
package org.koin.dsl.module

import org.koin.core.KoinContext
import org.koin.dsl.context.ModuleDefinition

typealias Module = (KoinContext) -> ModuleDefinition

fun module(
    path: String = "",
    createOnStart: Boolean = false,
    override: Boolean = false,
    definition: ModuleDefinition.() -> Unit
): Module = { koinContext ->
    ModuleDefinition(path, createOnStart, override, koinContext).apply(definition)
}
