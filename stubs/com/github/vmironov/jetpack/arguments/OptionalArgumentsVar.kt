// Stand-in for jetpack-arguments' OptionalArgumentsVar (com.github.vmironov.jetpack, "arguments" module), which no
// registry serves: the constructor and behaviour the project's callers use.
package com.github.vmironov.jetpack.arguments

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * An optional value in the arguments of [source] (a Fragment or an ArgumentsAware) under [name], or the property's
 * name when [name] is null; a missing value reads as [default], which may be null.
 * [adapter] is accepted for the callers' shape; values are kept as their own Bundle types.
 */
class OptionalArgumentsVar<V : Any>(
    private val clazz: Class<V>,
    adapter: Any?,
    private val source: Any,
    private val name: String?,
    private val default: V?
) : ReadWriteProperty<Any?, V?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): V? =
        readArgument(source, clazz, name ?: property.name) ?: default

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V?) =
        writeArgument(source, name ?: property.name, value)
}
