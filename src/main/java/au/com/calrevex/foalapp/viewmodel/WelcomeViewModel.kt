package au.com.calrevex.foalapp.viewmodel

import au.com.calrevex.foalapp.SuppressPurchaseRefresh
import au.com.calrevex.foalapp.util.DefaultArgumentsAware
import au.com.calrevex.foalapp.util.DefaultKodeinInjected
import au.com.calrevex.foalapp.util.DefaultManageSubscriptions
import au.com.calrevex.foalapp.util.navigation
import au.com.calrevex.foalapp.view.ManageSubscriptions

import com.github.salomonbrys.kodein.KodeinInjected
import com.github.vmironov.jetpack.arguments.ArgumentsAware

// Picks the default implementation for the interface a class delegates to.
private inline fun <reified T> viaDelegation(): T = when (T::class.java) {
    // Each call builds a fresh instance, so view models never share injection or subscription
    // state.
    KodeinInjected::class.java -> DefaultKodeinInjected() as T
    ArgumentsAware::class.java -> DefaultArgumentsAware() as T
    ManageSubscriptions::class.java -> DefaultManageSubscriptions() as T
    else -> throw Exception()
}

/**
 * Purchase redemption needs an authenticated user, which this screen never has.
 */
@SuppressPurchaseRefresh(
    rationale = "Do not attempt to redeem purchases when the user is not authenticated"
)
/**
 * Unlike dialog view models, this one delegates no argument handling.
 */
class WelcomeViewModel : KodeinInjected by viaDelegation(), ManageSubscriptions by viaDelegation() {

    fun login() = navigation.startTask(LoginViewModel::class.java, false, null)

    fun register() = navigation.startTask(RegisterViewModel::class.java, false, null)
}
