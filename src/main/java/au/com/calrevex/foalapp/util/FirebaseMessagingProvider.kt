/*
 * Kodein provider function that ignores its container argument and returns the default
 * FirebaseMessaging instance from the library.
 */
package au.com.calrevex.foalapp.util

import com.github.salomonbrys.kodein.Kodein
import com.google.firebase.messaging.FirebaseMessaging

object FirebaseMessagingProvider : (Kodein) -> FirebaseMessaging {
    override fun invoke(provider: Kodein): FirebaseMessaging = FirebaseMessaging.getInstance()
}
