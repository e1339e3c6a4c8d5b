/*
 * Concrete Purchase built from eight values, plus a Gson TypeAdapter that turns a Purchase into a
 * JSON object and back. write emits fixed keys in a fixed order, using "productId" and
 * "purchaseToken" for sku and token. read accepts keys in any order, ignores unknown keys and
 * treats JSON null as absent. It then builds the object through the superclass constructor, whose
 * null checks decide whether the input was complete.
 */
package com.miguelbcr.io.rx_billing_service.entities;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_Purchase extends $AutoValue_Purchase {

  AutoValue_Purchase(
      boolean autoRenewing,
      String orderId,
      String packageName,
      String sku,
      long purchaseTime,
      int purchaseState,
      String developerPayload,
      String token) {
    super(autoRenewing, orderId, packageName, sku, purchaseTime, purchaseState, developerPayload, token);
  }

  /**
   * A Gson instance supplies one adapter per field. The adapter reads and writes a Purchase using
   * the same key names as the superclass's SerializedName annotations.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Purchase> {
    private final TypeAdapter<Boolean> autoRenewingAdapter;
    private final TypeAdapter<String> orderIdAdapter;
    private final TypeAdapter<String> packageNameAdapter;
    private final TypeAdapter<String> skuAdapter;
    private final TypeAdapter<Long> purchaseTimeAdapter;
    private final TypeAdapter<Integer> purchaseStateAdapter;
    private final TypeAdapter<String> developerPayloadAdapter;
    private final TypeAdapter<String> tokenAdapter;
    /**
     * Looks up each field's adapter once here, so every read and write call reuses them. Fields of
     * the same type may receive the same adapter instance from gson.
     */
    public GsonTypeAdapter(Gson gson) {
      this.autoRenewingAdapter = gson.getAdapter(Boolean.class);
      this.orderIdAdapter = gson.getAdapter(String.class);
      this.packageNameAdapter = gson.getAdapter(String.class);
      this.skuAdapter = gson.getAdapter(String.class);
      this.purchaseTimeAdapter = gson.getAdapter(Long.class);
      this.purchaseStateAdapter = gson.getAdapter(Integer.class);
      this.developerPayloadAdapter = gson.getAdapter(String.class);
      this.tokenAdapter = gson.getAdapter(String.class);
    }
    @Override
    public void write(JsonWriter jsonWriter, Purchase object) throws IOException {
      // Writes the keys in declaration order. Only orderId can be left out, and only when it is
      // null. Every other field is always written.
      jsonWriter.beginObject();
      jsonWriter.name("autoRenewing");
      autoRenewingAdapter.write(jsonWriter, object.autoRenewing());
      // Skipping the key, instead of writing JSON null, keeps a null orderId absent from the
      // output. read would treat either form the same way.
      if (object.orderId() != null) {
        jsonWriter.name("orderId");
        orderIdAdapter.write(jsonWriter, object.orderId());
      }
      jsonWriter.name("packageName");
      packageNameAdapter.write(jsonWriter, object.packageName());
      jsonWriter.name("productId");
      skuAdapter.write(jsonWriter, object.sku());
      jsonWriter.name("purchaseTime");
      purchaseTimeAdapter.write(jsonWriter, object.purchaseTime());
      jsonWriter.name("purchaseState");
      purchaseStateAdapter.write(jsonWriter, object.purchaseState());
      jsonWriter.name("developerPayload");
      developerPayloadAdapter.write(jsonWriter, object.developerPayload());
      jsonWriter.name("purchaseToken");
      tokenAdapter.write(jsonWriter, object.token());
      jsonWriter.endObject();
    }
    @Override
    public Purchase read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // Locals start at defaults, so a missing or null key leaves false, 0 or null. A repeated key
      // overwrites the earlier value, so the last one wins.
      boolean autoRenewingOut = false;
      String orderIdOut = null;
      String packageNameOut = null;
      String skuOut = null;
      long purchaseTimeOut = 0L;
      int purchaseStateOut = 0;
      String developerPayloadOut = null;
      String tokenOut = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and skipped, so the field keeps its default. A null packageName
        // therefore ends in the NullPointerException from the constructor.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "autoRenewing": {
            // The boxed result from the adapter is unboxed here. A non-null value is guaranteed
            // because JSON null was already filtered out above.
            autoRenewingOut = autoRenewingAdapter.read(jsonReader);
            continue;
          }
          case "orderId": {
            orderIdOut = orderIdAdapter.read(jsonReader);
            continue;
          }
          case "packageName": {
            packageNameOut = packageNameAdapter.read(jsonReader);
            continue;
          }
          case "productId": {
            skuOut = skuAdapter.read(jsonReader);
            continue;
          }
          case "purchaseTime": {
            purchaseTimeOut = purchaseTimeAdapter.read(jsonReader);
            continue;
          }
          case "purchaseState": {
            purchaseStateOut = purchaseStateAdapter.read(jsonReader);
            continue;
          }
          case "developerPayload": {
            developerPayloadOut = developerPayloadAdapter.read(jsonReader);
            continue;
          }
          case "purchaseToken": {
            tokenOut = tokenAdapter.read(jsonReader);
            continue;
          }
          // Unknown keys have their value skipped so the reader stays aligned on the next name.
          // This lets input carry extra fields.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Construction fails with NullPointerException if packageName, productId, developerPayload
      // or purchaseToken was missing or null. An absent orderId is allowed.
      return new AutoValue_Purchase(
        autoRenewingOut,
        orderIdOut,
        packageNameOut,
        skuOut,
        purchaseTimeOut,
        purchaseStateOut,
        developerPayloadOut,
        tokenOut);
    }
  }
}
