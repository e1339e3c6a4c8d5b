// Stand-in for RxBillingService's Purchase entity (com.miguelbcr.io:rx-billing-service), which no registry serves:
// the abstract parent of the checked-in AutoValue_Purchase, with the members the project calls.
package com.miguelbcr.io.rx_billing_service.entities;

import com.google.gson.annotations.SerializedName;

/**
 * A purchase the store holds for this user. The values live in the checked-in AutoValue_Purchase.
 */
public abstract class Purchase {

  private String signature;

  /**
   * Only a test's own call makes one (to record it with RxBillingService.recordPurchase).
   */
  public static Purchase create(boolean autoRenewing, String orderId, String packageName, String sku,
      long purchaseTime, int purchaseState, String developerPayload, String token) {
    return new AutoValue_Purchase(autoRenewing, orderId, packageName, sku, purchaseTime, purchaseState,
        developerPayload, token);
  }

  public abstract boolean autoRenewing();

  public abstract String orderId();

  public abstract String packageName();

  @SerializedName("productId")
  public abstract String sku();

  public abstract long purchaseTime();

  public abstract int purchaseState();

  public abstract String developerPayload();

  @SerializedName("purchaseToken")
  public abstract String token();

  /**
   * The store's signature of the purchase data; null until set.
   */
  public String getSignature() {
    return signature;
  }

  public void setSignature(String signature) {
    this.signature = signature;
  }
}
