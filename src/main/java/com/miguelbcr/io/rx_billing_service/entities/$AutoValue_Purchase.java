/*
 * Holds the eight values of one purchase in final fields and gives them value semantics. The
 * constructor rejects null for every String field except orderId, so the other accessors never
 * return null. equals and hashCode cover the same eight fields in the same order, and toString
 * lists them too. equals reads the other side through its accessors, so any Purchase
 * implementation can compare equal to this one. The sku and token accessors carry Gson
 * SerializedName annotations that map them to the JSON keys "productId" and "purchaseToken".
 */
package com.miguelbcr.io.rx_billing_service.entities;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_Purchase extends Purchase {

  private final boolean autoRenewing;

  private final String orderId;

  private final String packageName;

  private final String sku;

  private final long purchaseTime;

  private final int purchaseState;

  private final String developerPayload;

  private final String token;

  $AutoValue_Purchase(
      boolean autoRenewing,
      String orderId,
      String packageName,
      String sku,
      long purchaseTime,
      int purchaseState,
      String developerPayload,
      String token) {
    // Only orderId may be null. Each later String is checked in parameter order, so the first null
    // argument is the one named in the NullPointerException and no half-built object escapes.
    this.autoRenewing = autoRenewing;
    this.orderId = orderId;
    if (packageName == null) {
      throw new NullPointerException("Null packageName");
    }
    this.packageName = packageName;
    if (sku == null) {
      throw new NullPointerException("Null sku");
    }
    this.sku = sku;
    this.purchaseTime = purchaseTime;
    this.purchaseState = purchaseState;
    if (developerPayload == null) {
      throw new NullPointerException("Null developerPayload");
    }
    this.developerPayload = developerPayload;
    if (token == null) {
      throw new NullPointerException("Null token");
    }
    this.token = token;
  }

  @Override
  public String toString() {
    return "Purchase{"
        + "autoRenewing=" + autoRenewing + ", "
        + "orderId=" + orderId + ", "
        + "packageName=" + packageName + ", "
        + "sku=" + sku + ", "
        + "purchaseTime=" + purchaseTime + ", "
        + "purchaseState=" + purchaseState + ", "
        + "developerPayload=" + developerPayload + ", "
        + "token=" + token
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The instanceof test also handles a null argument, since null is never an instance, and that
    // case falls through to return false.
    if (o instanceof Purchase) {
      Purchase that = (Purchase) o;
      // orderId needs the null-aware branch because it is the one nullable field. The other
      // Strings are non-null by construction, so equals is called on them directly.
      return (this.autoRenewing == that.autoRenewing())
           && ((this.orderId == null) ? (that.orderId() == null) : this.orderId.equals(that.orderId()))
           && (this.packageName.equals(that.packageName()))
           && (this.sku.equals(that.sku()))
           && (this.purchaseTime == that.purchaseTime())
           && (this.purchaseState == that.purchaseState())
           && (this.developerPayload.equals(that.developerPayload()))
           && (this.token.equals(that.token()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by the prime 1000003 and then XORs in the next
    // field's hash, in declaration order. The boolean maps to 1231 or 1237, as Boolean.hashCode
    // does, and a null orderId adds 0.
    int h = 1;
    h *= 1000003;
    h ^= autoRenewing ? 1231 : 1237;
    h *= 1000003;
    h ^= (orderId == null) ? 0 : orderId.hashCode();
    h *= 1000003;
    h ^= packageName.hashCode();
    h *= 1000003;
    h ^= sku.hashCode();
    h *= 1000003;
    // Folds the high 32 bits into the low ones before the compound assignment narrows to int. For
    // example, purchaseTime 2^32+5 gives 1 ^ (2^32+5) = 2^32+4, which leaves h ^ 4.
    h ^= (purchaseTime >>> 32) ^ purchaseTime;
    h *= 1000003;
    h ^= purchaseState;
    h *= 1000003;
    h ^= developerPayload.hashCode();
    h *= 1000003;
    h ^= token.hashCode();
    return h;
  }

  @Override
  public boolean autoRenewing() {
    return autoRenewing;
  }

  @Override
  public String developerPayload() {
    return developerPayload;
  }

  @Override
  public String orderId() {
    return orderId;
  }

  @Override
  public String packageName() {
    return packageName;
  }

  @Override
  public int purchaseState() {
    return purchaseState;
  }

  @Override
  public long purchaseTime() {
    return purchaseTime;
  }

  /**
   * Gson reads and writes this value under the key "productId", not "sku".
   */
  @SerializedName(value = "productId")
  @Override
  public String sku() {
    return sku;
  }

  /**
   * Gson reads and writes this value under the key "purchaseToken".
   */
  @SerializedName(value = "purchaseToken")
  @Override
  public String token() {
    return token;
  }

}
