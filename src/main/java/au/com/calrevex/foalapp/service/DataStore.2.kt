package au.com.calrevex.foalapp.service

import au.com.calrevex.foalapp.util.withDefault

import com.github.salomonbrys.kodein.InjectedProperty

import kotlin.properties.ReadWriteProperty

/**
 * Each overload wraps the store in a lambda so IndirectionProperty fetches it on access, which
 * defers resolving Lazy or injected stores until then.
 */
fun DataStore.via(key: DataStoreKey): ReadWriteProperty<Any, String> = IndirectionProperty(key, { this })
fun (Function0<DataStore>).via(key: DataStoreKey): ReadWriteProperty<Any, String> = IndirectionProperty(key, this)
fun (Lazy<Function0<DataStore>>).via(key: DataStoreKey): ReadWriteProperty<Any, String> = IndirectionProperty(key, { value() })
fun InjectedProperty<DataStore>.via(key: DataStoreKey): ReadWriteProperty<Any, String> = IndirectionProperty(key, { value })

/**
 * Same overloads, with withDefault supplying default for the key.
 */
fun DataStore.via(key: DataStoreKey, default: () -> String): ReadWriteProperty<Any, String> = withDefault(IndirectionProperty(key, { this }), default)
fun (Function0<DataStore>).via(key: DataStoreKey, default: () -> String): ReadWriteProperty<Any, String> = withDefault(IndirectionProperty(key, this), default)
fun (Lazy<Function0<DataStore>>).via(key: DataStoreKey, default: () -> String): ReadWriteProperty<Any, String> = withDefault(IndirectionProperty(key, { value() }), default)
fun InjectedProperty<DataStore>.via(key: DataStoreKey, default: () -> String): ReadWriteProperty<Any, String> = withDefault(IndirectionProperty(key, { value }), default)
