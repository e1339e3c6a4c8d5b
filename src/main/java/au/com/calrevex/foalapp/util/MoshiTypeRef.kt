/*
 * Names Moshi as a Kodein type token, so code can bind or look up the JSON adapter factory by
 * type.
 */
package au.com.calrevex.foalapp.util

import com.github.salomonbrys.kodein.TypeReference
import com.squareup.moshi.Moshi

class MoshiTypeRef : TypeReference<Moshi>()
