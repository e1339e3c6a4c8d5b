/*
 * Adapts a SharedPreferences to the DataStore interface, keeping each value as a string under the
 * key's key text. Writes use apply(), which updates memory at once and saves to disk in the
 * background. Size, keys, values and entries are rebuilt from preferences.all on each read.
 */
package au.com.calrevex.foalapp.service

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

class PreferencesDataStore(private val preferences: SharedPreferences) : DataStore {

    constructor(context: Context) : this(PreferenceManager.getDefaultSharedPreferences(context))

    override fun put(key: DataStoreKey, value: String) =
            preferences.edit().putString(key.key, value).apply()

    override fun get(key: DataStoreKey) =
            preferences.getString(key.key, null)

    override fun remove(key: DataStoreKey) {
        // Returns early when the key is absent, so no editor is opened.
        if (!containsKey(key)) return

        preferences.edit().remove(key.key).apply()
    }

    override fun clear() =
            preferences.edit().clear().apply()

    override fun containsKey(key: DataStoreKey) =
            preferences.contains(key.key)

    override fun isEmpty() =
            size == 0

    override val values: kotlin.collections.Collection<String>
        get() = keys.map { get(it) ?: "" }

    override fun containsValue(value: String) =
            values.contains(value)

    override val entries: Set<Map.Entry<DataStoreKey, String>>
        get() = keys.map { key -> Entry(key, get(key) ?: "") }.toSet()

    data class Entry(override val key: DataStoreKey,
                     override val value: String) : Map.Entry<DataStoreKey, String>

    override val size: Int
        get() = preferences.all.keys.size

    override val keys: Set<DataStoreKey>
        get() = preferences.all.keys.map { key -> DataStoreKey(key) }.toSet()
}
