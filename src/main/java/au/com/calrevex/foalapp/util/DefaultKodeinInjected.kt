/*
 * Provides a KodeinInjected backed by a fresh KodeinInjector created with each instance.
 */
package au.com.calrevex.foalapp.util

import com.github.salomonbrys.kodein.KodeinInjected
import com.github.salomonbrys.kodein.KodeinInjector

class DefaultKodeinInjected : KodeinInjected {

    override val injector: KodeinInjector = KodeinInjector()

}
