/*
 * Creates a new FragmentActivityNavigationService with no constructor arguments each time the
 * factory is invoked, taking nothing from Kodein.
 */
package au.com.calrevex.foalapp.util

import au.com.calrevex.foalapp.service.FragmentActivityNavigationService
import com.github.salomonbrys.kodein.Kodein

internal object FragmentActivityNavigationServiceFactory : (Kodein) -> FragmentActivityNavigationService {
    override fun invoke(provider: Kodein): FragmentActivityNavigationService = FragmentActivityNavigationService()
}
