/*
 * Backs delegated properties with a private field of the same name. Each read or write looks the
 * field up again on the receiver's runtime class and makes it accessible.
 */
package com.opentok.android

import java.lang.reflect.Field
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Delegates a property to the declared field of the same name on the receiver's class.
class ReflectionProperty<T> : ReadWriteProperty<Any, T?> {
    private fun field(thisRef: Any, property: KProperty<*>): Field =
        thisRef::class.java.getDeclaredField(property.name).apply {
            setAccessible(true)
        }

    override fun getValue(thisRef: Any, property: KProperty<*>): T? {
        return try {
            field(thisRef, property).get(thisRef) as T?
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
        try {
            field(thisRef, property).set(thisRef, value)
        } catch (e: IllegalArgumentException) {
            return
        }
    }
}
