/*
 * Entry screen for users who are not signed in. login() and register() each start a new navigation
 * task, for LoginViewModel and RegisterViewModel respectively, with the same false and null
 * arguments.
 */
package au.com.calrevex.foalapp.viewmodel

import au.com.calrevex.foalapp.SuppressPurchaseRefresh
import au.com.calrevex.foalapp.util.default
import au.com.calrevex.foalapp.util.navigation
import au.com.calrevex.foalapp.view.ManageSubscriptions

import com.github.salomonbrys.kodein.KodeinInjected

@SuppressPurchaseRefresh(
    rationale = "Do not attempt to redeem purchases when the user is not authenticated"
)
class WelcomeViewModel : KodeinInjected by default(), ManageSubscriptions by default() {

    fun login() = navigation.startTask(LoginViewModel::class.java, false, null)

    fun register() = navigation.startTask(RegisterViewModel::class.java, false, null)
}
