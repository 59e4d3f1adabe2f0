// Stand-in for Koin 1.0's ParameterList / ParameterDefinition: the values handed to a definition when it is resolved.
package org.koin.core.parameter

class ParameterList(vararg val values: Any?)

typealias ParameterDefinition = () -> ParameterList

fun emptyParameterDefinition(): ParameterDefinition = { ParameterList() }
