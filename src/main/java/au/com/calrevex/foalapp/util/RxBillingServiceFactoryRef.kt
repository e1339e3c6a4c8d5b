/*
 * RxBillingService type token, a class separate from RxBillingServiceBindRef.
 */
package au.com.calrevex.foalapp.util

import com.github.salomonbrys.kodein.TypeReference
import com.miguelbcr.io.rx_billing_service.RxBillingService

class RxBillingServiceFactoryRef : TypeReference<RxBillingService>()
