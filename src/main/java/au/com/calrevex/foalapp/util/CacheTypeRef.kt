/*
 * Names okhttp3 Cache as a Kodein type token, so code can bind or look up the HTTP cache by type.
 */
package au.com.calrevex.foalapp.util

import com.github.salomonbrys.kodein.TypeReference

import okhttp3.Cache

class CacheTypeRef : TypeReference<Cache>()
