// Stand-in for jetpack-arguments (com.github.vmironov.jetpack, "arguments" module), which no registry serves:
// the members the project calls, written from its callers.
package com.github.vmironov.jetpack.arguments

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * Anything that holds an arguments Bundle the delegates below read and write, as a Fragment does.
 */
interface ArgumentsAware {
    var arguments: Bundle?
}

/**
 * The arguments Bundle of a Fragment or an ArgumentsAware; with [create] a missing one is made and assigned.
 */
internal fun argumentsOf(source: Any, create: Boolean): Bundle? = when (source) {
    is Fragment -> source.arguments ?: if (create) Bundle().also { source.arguments = it } else null
    is ArgumentsAware -> source.arguments ?: if (create) Bundle().also { source.arguments = it } else null
    else -> throw IllegalArgumentException("${source.javaClass.name} has no arguments")
}

@Suppress("DEPRECATION")
internal fun <V : Any> readArgument(source: Any, clazz: Class<V>, key: String): V? =
    clazz.cast(argumentsOf(source, false)?.get(key))

internal fun writeArgument(source: Any, key: String, value: Any?) =
    argumentsOf(source, true)!!.putAll(bundleOf(key to value))
