package au.com.calrevex.foalapp.service

import au.com.calrevex.foalapp.model.CreditPack

import com.miguelbcr.io.rx_billing_service.entities.SkuDetails

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import kotlin.Pair

/**
 * Contract for buying credit packs. packs() pairs each CreditPack with its marketplace SkuDetails,
 * which carries the sale price and quantity details.
 */
interface PurchaseService {
    /**
     * Available packs with details about sale prices and quantities of credits.
     */
    fun packs(): Flowable<List<Pair<CreditPack, SkuDetails>>>

    /**
     * True if in-app purchases are supported by the connected marketplace.
     */
    fun supported(): Single<Boolean>

    /**
     * Bring all in-app purchase and state from the device in sync with the marketplace.
     */
    fun refresh(): Completable

    /**
     * Request a purchase of one of the purchasable packs.
     */
    fun purchase(pack: CreditPack): Completable
}
