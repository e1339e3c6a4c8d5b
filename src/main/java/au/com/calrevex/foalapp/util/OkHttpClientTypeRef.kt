/*
 * Names OkHttpClient as a Kodein type token, so code can bind or look up the HTTP client by type.
 */
package au.com.calrevex.foalapp.util

import com.github.salomonbrys.kodein.TypeReference

import okhttp3.OkHttpClient

class OkHttpClientTypeRef : TypeReference<OkHttpClient>()
