/*
 * Holds a billing purchase as a plain data class that compares by value; the second constructor
 * fills it from a library Purchase.
 */
package au.com.calrevex.foalapp.model

import com.miguelbcr.io.rx_billing_service.entities.Purchase

data class Receipt(val autoRenewing: Boolean, val orderId: String?, val packageName: String?,
                          val productId: String?, val purchaseTime: Long, val purchaseState: Int,
                          val developerPayload: String?, val purchaseToken: String?, val signature: String?) {

    /**
     * Copies each Purchase field across, renaming only sku to productId and token to
     * purchaseToken.
     */
    constructor(purchase: Purchase) : this(
            autoRenewing = purchase.autoRenewing(),
            orderId = purchase.orderId(),
            packageName = purchase.packageName(),
            productId = purchase.sku(),
            purchaseTime = purchase.purchaseTime(),
            purchaseState = purchase.purchaseState(),
            developerPayload = purchase.developerPayload(),
            purchaseToken = purchase.token(),
            signature = purchase.signature
    )
}
