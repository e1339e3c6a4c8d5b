/*
 * Type token for Moshi, used when binding or retrieving it through Kodein.
 */
package au.com.calrevex.foalapp.util

import com.github.salomonbrys.kodein.TypeReference
import com.squareup.moshi.Moshi

class MoshiRef : TypeReference<Moshi>()
