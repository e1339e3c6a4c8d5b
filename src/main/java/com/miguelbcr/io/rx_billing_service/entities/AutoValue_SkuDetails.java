/*
 * Concrete SkuDetails built from seven values, plus a Gson TypeAdapter that converts it to and
 * from a JSON object. write emits every field under fixed keys in a fixed order, using
 * "productId", "price_amount_micros" and "price_currency_code" for the renamed fields. read
 * accepts keys in any order, skips unknown ones and treats JSON null as absent. It then passes the
 * collected values to the superclass constructor, which rejects any missing String.
 */
package com.miguelbcr.io.rx_billing_service.entities;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_SkuDetails extends $AutoValue_SkuDetails {

  AutoValue_SkuDetails(
      String sku,
      String type,
      String price,
      long priceAmountMicros,
      String priceCurrencyCode,
      String title,
      String description) {
    super(sku, type, price, priceAmountMicros, priceCurrencyCode, title, description);
  }

  /**
   * Converts SkuDetails to and from JSON, using the same key names as the SerializedName
   * annotations on the accessors.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<SkuDetails> {
    private final TypeAdapter<String> skuAdapter;
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<String> priceAdapter;
    private final TypeAdapter<Long> priceAmountMicrosAdapter;
    private final TypeAdapter<String> priceCurrencyCodeAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> descriptionAdapter;
    /**
     * Resolves each field's adapter once from gson at construction, so read and write do no
     * lookups.
     */
    public GsonTypeAdapter(Gson gson) {
      this.skuAdapter = gson.getAdapter(String.class);
      this.typeAdapter = gson.getAdapter(String.class);
      this.priceAdapter = gson.getAdapter(String.class);
      this.priceAmountMicrosAdapter = gson.getAdapter(Long.class);
      this.priceCurrencyCodeAdapter = gson.getAdapter(String.class);
      this.titleAdapter = gson.getAdapter(String.class);
      this.descriptionAdapter = gson.getAdapter(String.class);
    }
    @Override
    public void write(JsonWriter jsonWriter, SkuDetails object) throws IOException {
      // All seven fields are written unconditionally, because none of them can be null in a
      // constructed SkuDetails.
      jsonWriter.beginObject();
      jsonWriter.name("productId");
      skuAdapter.write(jsonWriter, object.sku());
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());
      jsonWriter.name("price");
      priceAdapter.write(jsonWriter, object.price());
      jsonWriter.name("price_amount_micros");
      priceAmountMicrosAdapter.write(jsonWriter, object.priceAmountMicros());
      jsonWriter.name("price_currency_code");
      priceCurrencyCodeAdapter.write(jsonWriter, object.priceCurrencyCode());
      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, object.title());
      jsonWriter.name("description");
      descriptionAdapter.write(jsonWriter, object.description());
      jsonWriter.endObject();
    }
    @Override
    public SkuDetails read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String skuOut = null;
      String typeOut = null;
      String priceOut = null;
      // Defaults stay in place for missing keys. An absent price_amount_micros therefore reads as
      // 0, while an absent String leads to a construction failure.
      long priceAmountMicrosOut = 0L;
      String priceCurrencyCodeOut = null;
      String titleOut = null;
      String descriptionOut = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // JSON null is skipped and treated as absent, so a null String value makes the constructor
        // throw NullPointerException.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "productId": {
            skuOut = skuAdapter.read(jsonReader);
            continue;
          }
          case "type": {
            typeOut = typeAdapter.read(jsonReader);
            continue;
          }
          case "price": {
            priceOut = priceAdapter.read(jsonReader);
            continue;
          }
          case "price_amount_micros": {
            // Unboxes the Long from the adapter. This is safe only because null tokens were
            // filtered out above.
            priceAmountMicrosOut = priceAmountMicrosAdapter.read(jsonReader);
            continue;
          }
          case "price_currency_code": {
            priceCurrencyCodeOut = priceCurrencyCodeAdapter.read(jsonReader);
            continue;
          }
          case "title": {
            titleOut = titleAdapter.read(jsonReader);
            continue;
          }
          case "description": {
            descriptionOut = descriptionAdapter.read(jsonReader);
            continue;
          }
          // Unrecognised keys have their values skipped so parsing continues at the next name.
          // Duplicate known keys keep the last value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Throws NullPointerException if any of productId, type, price, price_currency_code, title
      // or description was missing or null.
      return new AutoValue_SkuDetails(
        skuOut,
        typeOut,
        priceOut,
        priceAmountMicrosOut,
        priceCurrencyCodeOut,
        titleOut,
        descriptionOut);
    }
  }
}
