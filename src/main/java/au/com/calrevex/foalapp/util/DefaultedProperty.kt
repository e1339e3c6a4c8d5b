package au.com.calrevex.foalapp.util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class DefaultedProperty<T>(val delegate: ReadWriteProperty<Any, T>, val default: () -> T) :
    ReadWriteProperty<Any, T> {

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        val value = delegate.getValue(thisRef, property)
        // A null from the delegate is replaced by default() on every read, and the default is
        // never written back.
        return value ?: default()
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        delegate.setValue(thisRef, property, value)
    }

}
