/*
 * Supplies RxFirebaseAuth by delegating to its getInstance method, taking nothing from the Kodein
 * provider.
 */
package au.com.calrevex.foalapp.util

import au.com.calrevex.foalapp.rxHelpers.rxfirebase.RxFirebaseAuth
import com.github.salomonbrys.kodein.Kodein

internal object RxFirebaseAuthFactory : (Kodein) -> RxFirebaseAuth {
    override fun invoke(provider: Kodein): RxFirebaseAuth = RxFirebaseAuth.getInstance()
}
