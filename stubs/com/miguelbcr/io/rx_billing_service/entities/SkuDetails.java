// Stand-in for RxBillingService's SkuDetails entity (com.miguelbcr.io:rx-billing-service), which no registry serves:
// the abstract parent of the checked-in AutoValue_SkuDetails, with the members the project calls.
package com.miguelbcr.io.rx_billing_service.entities;

import com.google.gson.annotations.SerializedName;

/**
 * A product the store offers. The values live in the checked-in AutoValue_SkuDetails.
 */
public abstract class SkuDetails {

  /**
   * Only a test's own call makes one (to record it with RxBillingService.recordProduct).
   */
  public static SkuDetails create(String sku, String type, String price, long priceAmountMicros,
      String priceCurrencyCode, String title, String description) {
    return new AutoValue_SkuDetails(sku, type, price, priceAmountMicros, priceCurrencyCode, title,
        description);
  }

  @SerializedName("productId")
  public abstract String sku();

  public abstract String type();

  public abstract String price();

  @SerializedName("price_amount_micros")
  public abstract long priceAmountMicros();

  @SerializedName("price_currency_code")
  public abstract String priceCurrencyCode();

  public abstract String title();

  public abstract String description();
}
