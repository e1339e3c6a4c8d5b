// Stand-in for RxBillingService (com.miguelbcr.io:rx-billing-service, Google Play billing in RxJava 2), which no
// registry serves. A plain billing stand-in that answers unpaid: the store offers no products and holds no
// purchases unless a test's own call records them, and a purchase always fails. Nothing in main code records any.
package com.miguelbcr.io.rx_billing_service;

import android.app.Activity;
import android.app.Application;
import com.miguelbcr.io.rx_billing_service.entities.ProductType;
import com.miguelbcr.io.rx_billing_service.entities.Purchase;
import com.miguelbcr.io.rx_billing_service.entities.SkuDetails;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.List;

public class RxBillingService {

  private static final List<SkuDetails> products = new ArrayList<>();
  private static final List<Purchase> purchases = new ArrayList<>();

  /**
   * The stand-in shows no purchase screen, so it has nothing to register.
   */
  public static void register(Application application) {
  }

  public static RxBillingService getInstance(Activity activity, boolean debug) {
    return new RxBillingService();
  }

  /**
   * For a test only: the store offers this product from now on.
   */
  public static void recordProduct(SkuDetails product) {
    synchronized (products) {
      products.add(product);
    }
  }

  /**
   * For a test only: the store holds this (unconsumed) purchase from now on.
   */
  public static void recordPurchase(Purchase purchase) {
    synchronized (purchases) {
      purchases.add(purchase);
    }
  }

  /**
   * For a test only: forgets every recorded product and purchase.
   */
  public static void clearRecords() {
    synchronized (products) {
      products.clear();
    }
    synchronized (purchases) {
      purchases.clear();
    }
  }

  public Single<Boolean> isBillingSupported(ProductType type) {
    return Single.just(true);
  }

  public Single<List<SkuDetails>> getSkuDetails(ProductType type, List<String> skus) {
    return Single.fromCallable(() -> {
      List<SkuDetails> found = new ArrayList<>();
      synchronized (products) {
        for (SkuDetails product : products) {
          if (skus.contains(product.sku())) {
            found.add(product);
          }
        }
      }
      return found;
    });
  }

  public Single<List<Purchase>> getPurchases(ProductType type) {
    return Single.fromCallable(() -> {
      synchronized (purchases) {
        return new ArrayList<>(purchases);
      }
    });
  }

  /**
   * No purchase can be made here: the answer is always unpaid.
   */
  public Single<Purchase> purchase(ProductType type, String sku, String developerPayload) {
    return Single.error(new RxBillingServiceException("Item unavailable: " + sku + " cannot be bought"));
  }

  /**
   * Removes the held purchase with this token; fails when none is held.
   */
  public Single<Boolean> consumePurchase(String purchaseToken) {
    return Single.fromCallable(() -> {
      synchronized (purchases) {
        for (Purchase purchase : purchases) {
          if (purchase.token().equals(purchaseToken)) {
            purchases.remove(purchase);
            return true;
          }
        }
      }
      throw new RxBillingServiceException("Item not owned: " + purchaseToken);
    });
  }
}
