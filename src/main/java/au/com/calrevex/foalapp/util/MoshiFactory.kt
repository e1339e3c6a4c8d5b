/*
 * Supplies a default Moshi instance with no custom adapters registered.
 */
package au.com.calrevex.foalapp.util

import com.github.salomonbrys.kodein.Kodein
import com.squareup.moshi.Moshi

internal object MoshiFactory : (Kodein) -> Moshi {
    override fun invoke(provider: Kodein): Moshi = Moshi.Builder().build()
}
