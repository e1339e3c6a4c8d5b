/*
 * Kodein provider that builds a new NetworkConnectivityService on each call from the Application
 * given at construction. The service is built from that Application alone, without reading the
 * container.
 */
package au.com.calrevex.foalapp.util

import android.app.Application
import au.com.calrevex.foalapp.service.NetworkConnectivityService
import com.github.salomonbrys.kodein.Kodein

internal class NetworkConnectivityServiceProvider(private val application: Application) : (Kodein) -> NetworkConnectivityService {
    override fun invoke(provider: Kodein): NetworkConnectivityService = NetworkConnectivityService(
        application
    )
}
