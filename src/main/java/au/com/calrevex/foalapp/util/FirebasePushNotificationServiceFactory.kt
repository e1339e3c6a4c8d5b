/*
 * Builds a FirebasePushNotificationService from the provider's kodein, which the service uses to
 * resolve whatever it needs at runtime.
 */
package au.com.calrevex.foalapp.util

import au.com.calrevex.foalapp.service.FirebasePushNotificationService
import com.github.salomonbrys.kodein.Kodein

internal object FirebasePushNotificationServiceFactory : (Kodein) -> FirebasePushNotificationService {
    override fun invoke(provider: Kodein) = FirebasePushNotificationService(
            provider.kodein
    )
}
