/*
 * Creates a new LayoutReflectionBindingListService with no constructor arguments on each call,
 * independent of the Kodein provider.
 */
package au.com.calrevex.foalapp.util

import au.com.calrevex.foalapp.service.LayoutReflectionBindingListService
import com.github.salomonbrys.kodein.Kodein

internal object LayoutReflectionBindingListFactory : (Kodein) -> LayoutReflectionBindingListService {
    override fun invoke(provider: Kodein) = LayoutReflectionBindingListService()
}
