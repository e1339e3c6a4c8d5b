/*
 * Type token for RxBillingService, captured by subclassing Kodein's TypeReference.
 */
package au.com.calrevex.foalapp.util

import com.github.salomonbrys.kodein.TypeReference
import com.miguelbcr.io.rx_billing_service.RxBillingService

class RxBillingServiceBindRef : TypeReference<RxBillingService>()
