/*
 * Backs one credit pack offer. It derives whole weeks from the pack's days and a price from
 * optional store details, and buys the pack. A successful purchase shows a confirmation and
 * navigates back; a failure is shown only when it is not a billing-service error.
 */
package au.com.calrevex.foalapp.viewmodel

import androidx.databinding.ObservableBoolean
import au.com.calrevex.foalapp.R
import au.com.calrevex.foalapp.model.CreditPack
import au.com.calrevex.foalapp.util.DefaultKodeinInjected
import au.com.calrevex.foalapp.util.messager
import au.com.calrevex.foalapp.util.navigation
import au.com.calrevex.foalapp.util.purchases
import au.com.calrevex.foalapp.util.setupNetworkCall
import com.github.salomonbrys.kodein.KodeinInjected
import com.miguelbcr.io.rx_billing_service.RxBillingServiceException
import com.miguelbcr.io.rx_billing_service.entities.SkuDetails

class CreditPackViewModel(
        val loading: ObservableBoolean,
        private val pack: CreditPack,
        skuDetails: SkuDetails?)
    : KodeinInjected by DefaultKodeinInjected() {
    /**
     * Integer division drops remainders: 30 days gives 4 weeks, and 6 days gives 0.
     */
    val weeks = pack.days / 7
    val cost = skuDetails?.price()
    /**
     * Without SKU details, cost is null and enabled is false, so both values follow from the same
     * null check.
     */
    val enabled = skuDetails != null

    fun purchase() {
        purchases.purchase(pack)
                .setupNetworkCall(loading)
                .subscribe({
                    messager.showMessage(R.string.confirm_purchase)
                    navigation.back()
                }, {
                    // Billing errors are not presented here
                    if (it !is RxBillingServiceException) {
                        // Every failure other than RxBillingServiceException reaches the user
                        // through presentError.
                        messager.presentError(it)
                    }
                })
    }
}
