/*
 * Type token for the OkHttp Cache, used in Kodein bindings or lookups.
 */
package au.com.calrevex.foalapp.util

import com.github.salomonbrys.kodein.TypeReference
import okhttp3.Cache

class CacheRef : TypeReference<Cache>()
