/*
 * Builds an AndroidInAppPurchaseService, handing it the provider's own kodein so the service can
 * resolve its dependencies.
 */
package au.com.calrevex.foalapp.util

import au.com.calrevex.foalapp.service.AndroidInAppPurchaseService
import com.github.salomonbrys.kodein.Kodein

internal object AndroidInAppPurchaseServiceFactory : (Kodein) -> AndroidInAppPurchaseService {
    override fun invoke(provider: Kodein) = AndroidInAppPurchaseService(
            provider.kodein
    )
}
