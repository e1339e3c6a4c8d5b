/*
 * Type token for OkHttpClient, used when binding or retrieving it through Kodein.
 */
package au.com.calrevex.foalapp.util

import com.github.salomonbrys.kodein.TypeReference
import okhttp3.OkHttpClient

class OkHttpClientRef : TypeReference<OkHttpClient>()
