/*
 * Satisfies requests for the MareManager type with a FirebaseMareManager built from the provider's
 * kodein, so callers receive that implementation.
 */
package au.com.calrevex.foalapp.util

import android.app.Application
import au.com.calrevex.foalapp.service.FirebaseMareManager
import au.com.calrevex.foalapp.service.MareManager
import com.github.salomonbrys.kodein.Kodein

internal class MareManagerFactory(private val application: Application) : (Kodein) -> MareManager {
    override fun invoke(provider: Kodein) = FirebaseMareManager(
        provider.kodein
    )
}
