/*
 * A base view model that combines default injection and subscription management with
 * SubscriptionCredit, and supplies receiverDeviceOnline from the injected connectivity service.
 */
package au.com.calrevex.foalapp.viewmodel

import androidx.databinding.ObservableBoolean

import au.com.calrevex.foalapp.service.FoalingNetworkConnectivityService
import au.com.calrevex.foalapp.util.default
import au.com.calrevex.foalapp.view.ManageSubscriptions

import com.github.salomonbrys.kodein.KodeinInjected
import com.github.salomonbrys.kodein.instance

abstract class NetworkAwareManageSubscriptions(): KodeinInjected by default(), ManageSubscriptions by default(), SubscriptionCredit {

  private val networkConnectivityService: FoalingNetworkConnectivityService by instance()

  /**
   * A getter, so the service is asked again on each read instead of the value being stored here.
   */
  override val receiverDeviceOnline: ObservableBoolean
    get() = networkConnectivityService.networkAvailable()
}
