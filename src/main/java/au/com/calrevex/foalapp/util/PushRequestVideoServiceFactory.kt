/*
 * Builds a PushRequestVideoService from both the provider's kodein and the application captured
 * when the factory was created.
 */
package au.com.calrevex.foalapp.util

import android.app.Application
import au.com.calrevex.foalapp.service.PushRequestVideoService
import com.github.salomonbrys.kodein.Kodein

internal class PushRequestVideoServiceFactory(private val application: Application) : (Kodein) -> PushRequestVideoService {
    override fun invoke(provider: Kodein) = PushRequestVideoService(
            provider.kodein,
            application
    )
}
