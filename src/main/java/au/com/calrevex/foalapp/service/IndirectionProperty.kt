/*
 * Backs a String? property with one key of a DataStore; store() is called on every read and write,
 * so each access reaches whichever store it returns then.
 */
package au.com.calrevex.foalapp.service

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class IndirectionProperty(
        val key: DataStoreKey,
        val store: () -> DataStore
) : ReadWriteProperty<Any, String?> {
    override fun getValue(thisRef: Any, property: KProperty<*>): String? =
            store().get(key)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
        store().set(key, value)
    }
}
