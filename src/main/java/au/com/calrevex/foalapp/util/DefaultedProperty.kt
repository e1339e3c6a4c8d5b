/*
 * Turns a nullable property delegate into a non-null one by supplying a fallback when it holds
 * null.
 */
package au.com.calrevex.foalapp.util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class DefaultedProperty<R, T : Any>(val delegate: ReadWriteProperty<R, T?>, val default: () -> T) :
    ReadWriteProperty<R, T> {

    override fun getValue(thisRef: R, property: KProperty<*>): T {
        val value = delegate.getValue(thisRef, property)
        // The default runs on each null read and is never stored back into the delegate.
        return value ?: default()
    }

    override fun setValue(thisRef: R, property: KProperty<*>, value: T) {
        delegate.setValue(thisRef, property, value)
    }

}
