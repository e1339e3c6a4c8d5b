/*
 * Obtains an RxBillingService through its getInstance method for the supplied activity, which must
 * be non-null, with the flag false.
 */
package au.com.calrevex.foalapp.util

import android.app.Activity
import com.github.salomonbrys.kodein.Kodein
import com.miguelbcr.io.rx_billing_service.RxBillingService

internal object RxBillingServiceFactory : (Kodein, Activity) -> RxBillingService {
    override fun invoke(provider: Kodein, activity: Activity): RxBillingService {
        return RxBillingService.getInstance(activity, false)
    }
}
