package au.com.calrevex.foalapp.viewmodel

import androidx.databinding.ObservableBoolean

import au.com.calrevex.foalapp.service.FoalingNetworkConnectivityService
import au.com.calrevex.foalapp.util.DefaultArgumentsAware
import au.com.calrevex.foalapp.util.DefaultKodeinInjected
import au.com.calrevex.foalapp.util.DefaultManageSubscriptions
import au.com.calrevex.foalapp.view.ManageSubscriptions

import com.github.salomonbrys.kodein.KodeinInjected
import com.github.salomonbrys.kodein.instance
import com.github.vmironov.jetpack.arguments.ArgumentsAware

// Picks the default implementation for a delegated interface
private inline fun <reified T : Any> defaultDelegate(): T = when (T::class.java) {
  KodeinInjected::class.java -> DefaultKodeinInjected() as T
  ArgumentsAware::class.java -> DefaultArgumentsAware() as T
  ManageSubscriptions::class.java -> DefaultManageSubscriptions() as T
  else -> throw Exception()
}

/**
 * Kodein injection and subscription tracking come from the default delegates, so subclasses only
 * supply the remaining SubscriptionCredit members.
 */
abstract class NetworkAwareManageSubscriptions(): KodeinInjected by defaultDelegate<KodeinInjected>(), ManageSubscriptions by defaultDelegate<ManageSubscriptions>(), SubscriptionCredit {

  private val networkConnectivityService: FoalingNetworkConnectivityService by instance()

  /**
   * Fetched from the connectivity service on every read. It reports general network availability,
   * not a check of the receiver device itself.
   */
  override val receiverDeviceOnline: ObservableBoolean
    get() = networkConnectivityService.networkAvailable()
}
