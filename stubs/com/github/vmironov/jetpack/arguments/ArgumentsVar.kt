// Stand-in for jetpack-arguments' ArgumentsVar (com.github.vmironov.jetpack, "arguments" module), which no registry
// serves: the constructor and behaviour the project's callers use.
package com.github.vmironov.jetpack.arguments

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A required value in the arguments of [source] (a Fragment or an ArgumentsAware) under [name], or the property's
 * name when [name] is null. A missing value reads as [default]; with no default either, reading throws.
 * [adapter] is accepted for the callers' shape; values are kept as their own Bundle types.
 */
class ArgumentsVar<V : Any>(
    private val clazz: Class<V>,
    adapter: Any?,
    private val source: Any,
    private val name: String?,
    private val default: V?
) : ReadWriteProperty<Any?, V> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        val key = name ?: property.name
        return readArgument(source, clazz, key) ?: default
            ?: throw IllegalStateException("Missing argument \"$key\"")
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) =
        writeArgument(source, name ?: property.name, value)
}
