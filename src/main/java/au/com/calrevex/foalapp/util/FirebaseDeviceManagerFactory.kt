/*
 * Creates a FirebaseDeviceManager, passing the provider's kodein so it can look up its own
 * dependencies.
 */
package au.com.calrevex.foalapp.util

import au.com.calrevex.foalapp.service.FirebaseDeviceManager
import com.github.salomonbrys.kodein.Kodein

internal object FirebaseDeviceManagerFactory : (Kodein) -> FirebaseDeviceManager {
    override fun invoke(provider: Kodein) = FirebaseDeviceManager(provider.kodein)
}
