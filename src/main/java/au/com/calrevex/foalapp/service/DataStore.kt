package au.com.calrevex.foalapp.service

/**
 * A [MutableMap] interface for a data store like Android SharedPreferences or a database.
 */
interface DataStore : MutableMap<DataStoreKey, String> {
    /**
     * A missing key stores the default, so later reads return it without calling default again.
     */
    operator fun get(key: DataStoreKey, default: () -> String): String {
        return get(key) ?: default().also { put(key, it) }
    }
    /**
     * Null removes the key, since the map holds no null values.
     */
    operator fun set(key: DataStoreKey, value: String?) {
        if (null == value) remove(key) else put(key, value)
    }
}
