/*
 * Gives a string store keyed by DataStoreKey the read side of Map, plus writes, and builds
 * property delegates bound to one key. The via overloads differ only in how they reach the store:
 * directly, through a function, through a lazy function, or through an injected property. Each is
 * wrapped in a lambda passed to IndirectionProperty; the overloads taking a default also wrap it
 * with withDefault.
 */
package au.com.calrevex.foalapp.service

import au.com.calrevex.foalapp.util.withDefault

import com.github.salomonbrys.kodein.InjectedProperty

import kotlin.properties.ReadWriteProperty

/**
 * A [Map] interface for a data store like Android SharedPreferences or a database.
 */
interface DataStore : Map<DataStoreKey, String> {
    // The writes a store offers; they return nothing, so they are its own rather than MutableMap's
    fun put(key: DataStoreKey, value: String)
    fun remove(key: DataStoreKey)
    fun clear()
    /**
     * default runs only when the key is absent, and its result is stored, so later plain reads see
     * it.
     */
    operator fun get(key: DataStoreKey, default: () -> String): String {
        return get(key) ?: default().also { put(key, it) }
    }
    operator fun set(key: DataStoreKey, value: String?) {
        // Assigning null deletes the key rather than storing anything.
        if (null == value) remove(key) else put(key, value)
    }
}

fun DataStore.via(key: DataStoreKey): ReadWriteProperty<Any, String?> = IndirectionProperty(key, { this })
fun (Function0<DataStore>).via(key: DataStoreKey): ReadWriteProperty<Any, String?> = IndirectionProperty(key, this)
/**
 * The lazy value and the function it holds are both resolved inside the lambda, so neither is
 * touched until the delegate is used.
 */
fun (Lazy<Function0<DataStore>>).via(key: DataStoreKey): ReadWriteProperty<Any, String?> = IndirectionProperty(key, { value() })
fun InjectedProperty<DataStore>.via(key: DataStoreKey): ReadWriteProperty<Any, String?> = IndirectionProperty(key, { value })

fun DataStore.via(key: DataStoreKey, default: () -> String): ReadWriteProperty<Any, String> = IndirectionProperty(key, { this }).withDefault(default)
fun (Function0<DataStore>).via(key: DataStoreKey, default: () -> String): ReadWriteProperty<Any, String> = IndirectionProperty(key, this).withDefault(default)
fun (Lazy<Function0<DataStore>>).via(key: DataStoreKey, default: () -> String): ReadWriteProperty<Any, String> = IndirectionProperty(key, { value() }).withDefault(default)
fun InjectedProperty<DataStore>.via(key: DataStoreKey, default: () -> String): ReadWriteProperty<Any, String> = IndirectionProperty(key, { value }).withDefault(default)
