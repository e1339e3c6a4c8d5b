/*
 * Kodein provider function that builds a new FirebaseUserService on each call and passes it the
 * container's kodein.
 */
package au.com.calrevex.foalapp.util

import au.com.calrevex.foalapp.service.FirebaseUserService
import com.github.salomonbrys.kodein.Kodein

object FirebaseUserServiceProvider : (Kodein) -> FirebaseUserService {
    override fun invoke(provider: Kodein): FirebaseUserService = FirebaseUserService(provider.kodein)
}
