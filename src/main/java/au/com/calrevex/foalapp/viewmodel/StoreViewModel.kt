/*
 * Backs the store screen where credit packs are listed. It shows the user's current credit, and
 * purchase cells share one loading flag. The newMare argument comes from a Bundle built by
 * arguments, and skip leaves the flow.
 */
package au.com.calrevex.foalapp.viewmodel

import android.os.Bundle

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import au.com.calrevex.foalapp.R
import au.com.calrevex.foalapp.SuppressPurchaseRefresh
import au.com.calrevex.foalapp.model.CreditPack
import au.com.calrevex.foalapp.model.StorePackException
import au.com.calrevex.foalapp.util.FlowableExpr
import au.com.calrevex.foalapp.util.default
import au.com.calrevex.foalapp.util.messager
import au.com.calrevex.foalapp.util.navigation
import au.com.calrevex.foalapp.util.purchases
import au.com.calrevex.foalapp.util.user
import au.com.calrevex.foalapp.util.resource
import au.com.calrevex.foalapp.util.timeoutFirst
import au.com.calrevex.foalapp.util.withDefault
import au.com.calrevex.foalapp.view.HasTitle
import au.com.calrevex.foalapp.view.ManageSubscriptions

import com.github.salomonbrys.kodein.KodeinInjected
import com.github.vmironov.jetpack.arguments.ArgumentsAware
import com.github.vmironov.jetpack.arguments.OptionalArgumentsVar
import com.miguelbcr.io.rx_billing_service.entities.SkuDetails

import java.util.concurrent.TimeUnit

@SuppressPurchaseRefresh(rationale = "Implementation of purchase refreshing to redeem codes interferes with purchase flow")
class StoreViewModel :
    KodeinInjected by default(),
    ArgumentsAware by default(),
    ManageSubscriptions by default(),
    HasTitle by resource(
        R.string.title_store
    ) {

    /**
     * Reads the NEW_MARE argument as a nullable Boolean. It falls back to false when the Bundle
     * has no such key.
     */
    val newMare: Boolean by OptionalArgumentsVar(Boolean::class.javaObjectType, null, this, NEW_MARE, null)
        .withDefault { false }

    /**
     * Shows 0 until user.credits() emits, then follows each later value.
     */
    val availableCredit: ObservableField<Int> by FlowableExpr(0) { user.credits() }

    val loading = ObservableBoolean(false)
    /**
     * Built on first access and reused after that. A timeout or load failure is reported as
     * StorePackException rather than the raw error.
     */
    val packs by lazy {
        purchases.packs()
            .timeoutFirst(10, TimeUnit.SECONDS)
            .doOnError {
                messager.presentError(StorePackException())
            }
    }

    /**
     * Splits each (pack, details) pair into a CreditPackViewModel. Every cell receives this
     * screen's loading flag, so all cells share the same loading state.
     */
    val packCell = { (pack, details): Pair<CreditPack, SkuDetails> ->
        CreditPackViewModel(loading, pack, details)
    }

    fun skip() {
        navigation.exit(true)
    }

    companion object {
        private const val NEW_MARE = "new_mare"
        /**
         * Writes the same key that newMare reads. Screens opened without this Bundle see false.
         */
        fun arguments(newMare: Boolean) = Bundle().apply {
            putBoolean(NEW_MARE, newMare)
        }
    }
}
