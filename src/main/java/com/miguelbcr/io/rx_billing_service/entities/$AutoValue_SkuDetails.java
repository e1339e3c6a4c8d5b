/*
 * Holds the seven values describing one product's details in final fields and gives them value
 * semantics. Every String is required at construction, so no accessor returns null. equals and
 * hashCode cover the same fields in the same order, and toString lists them. equals reads the
 * other side through its accessors, so any SkuDetails implementation compares by content.
 * SerializedName annotations map sku, priceAmountMicros and priceCurrencyCode to the JSON keys
 * "productId", "price_amount_micros" and "price_currency_code".
 */
package com.miguelbcr.io.rx_billing_service.entities;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_SkuDetails extends SkuDetails {

  private final String sku;

  private final String type;

  private final String price;

  private final long priceAmountMicros;

  private final String priceCurrencyCode;

  private final String title;

  private final String description;

  $AutoValue_SkuDetails(
      String sku,
      String type,
      String price,
      long priceAmountMicros,
      String priceCurrencyCode,
      String title,
      String description) {
    // All six String fields are required and are checked in parameter order, so the first null
    // argument is the one named in the thrown NullPointerException. The long priceAmountMicros
    // needs no check.
    if (sku == null) {
      throw new NullPointerException("Null sku");
    }
    this.sku = sku;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (price == null) {
      throw new NullPointerException("Null price");
    }
    this.price = price;
    this.priceAmountMicros = priceAmountMicros;
    if (priceCurrencyCode == null) {
      throw new NullPointerException("Null priceCurrencyCode");
    }
    this.priceCurrencyCode = priceCurrencyCode;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
  }

  @Override
  public String toString() {
    return "SkuDetails{"
        + "sku=" + sku + ", "
        + "type=" + type + ", "
        + "price=" + price + ", "
        + "priceAmountMicros=" + priceAmountMicros + ", "
        + "priceCurrencyCode=" + priceCurrencyCode + ", "
        + "title=" + title + ", "
        + "description=" + description
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SkuDetails) {
      SkuDetails that = (SkuDetails) o;
      // Every String field is non-null by construction, so equals is called directly on each one
      // without null guards.
      return (this.sku.equals(that.sku()))
           && (this.type.equals(that.type()))
           && (this.price.equals(that.price()))
           && (this.priceAmountMicros == that.priceAmountMicros())
           && (this.priceCurrencyCode.equals(that.priceCurrencyCode()))
           && (this.title.equals(that.title()))
           && (this.description.equals(that.description()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by the prime 1000003 and then XORs in each field's hash in declaration order, so
    // equal objects always produce equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= sku.hashCode();
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= price.hashCode();
    h *= 1000003;
    // XORs the high 32 bits into the low ones before narrowing to int. For example, 2^32+5 micros
    // contributes h ^ 4.
    h ^= (priceAmountMicros >>> 32) ^ priceAmountMicros;
    h *= 1000003;
    h ^= priceCurrencyCode.hashCode();
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= description.hashCode();
    return h;
  }

  @Override
  public String description() {
    return description;
  }

  @Override
  public String price() {
    return price;
  }

  /**
   * Gson uses the snake_case key "price_amount_micros" for this accessor.
   */
  @SerializedName(value = "price_amount_micros")
  @Override
  public long priceAmountMicros() {
    return priceAmountMicros;
  }

  @SerializedName(value = "price_currency_code")
  @Override
  public String priceCurrencyCode() {
    return priceCurrencyCode;
  }

  /**
   * The JSON key for this value is "productId", not "sku".
   */
  @SerializedName(value = "productId")
  @Override
  public String sku() {
    return sku;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String type() {
    return type;
  }

}
