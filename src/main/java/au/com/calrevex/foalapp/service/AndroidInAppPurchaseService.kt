/*
 * Sells credit packs through in-app billing, pairing pack definitions read from the Firebase
 * database with the store's SKU details. Each operation gets its billing client through billing(),
 * which builds one from the current activity. A purchase reuses any purchase the store still holds
 * for the same SKU, or else starts a new one. It then goes through provision, which sends the
 * receipt to the monitoring API and consumes the purchase once validation succeeds. refresh runs
 * provision for every purchase the store still returns, so earlier purchases that were never
 * consumed are retried.
 */
package au.com.calrevex.foalapp.service

import android.app.Activity

import au.com.calrevex.foalapp.model.ApiError
import au.com.calrevex.foalapp.model.CreditPack
import au.com.calrevex.foalapp.model.Receipt
import au.com.calrevex.foalapp.util.urlhelper.googleInAppPurchases

import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.factory
import com.github.salomonbrys.kodein.instance
import com.miguelbcr.io.rx_billing_service.RxBillingService
import com.miguelbcr.io.rx_billing_service.entities.ProductType
import com.miguelbcr.io.rx_billing_service.entities.Purchase
import com.miguelbcr.io.rx_billing_service.entities.SkuDetails
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

import java.io.IOException

import kotlin.Pair

import okhttp3.ResponseBody

import retrofit2.HttpException

class AndroidInAppPurchaseService(kodein: Kodein) : FirebaseService(kodein), PurchaseService {

  private val navigation: NavigationService = kodein.instance()
  private val billingFactory: (Activity) -> RxBillingService = kodein.factory()
  private val monitoringApi: MonitoringApi = kodein.instance()
  private val moshi: Moshi = kodein.instance()

  /**
   * Each call resolves the current activity and builds a new client, so no billing client is kept
   * between operations.
   */
  private fun billing(): Single<RxBillingService> =
    navigation.currentActivity()
      .map { billingFactory(it) }

  override fun supported(): Single<Boolean> =
    billing()
      .flatMap { it.isBillingSupported(ProductType.IN_APP) }

  /**
   * Emits again on every database change. Each child key is a SKU and its value the pack's Int.
   * Packs the store returns no matching SKU for are left out.
   */
  override fun packs(): Flowable<List<Pair<CreditPack, SkuDetails>>> =
    database(ref.child(googleInAppPurchases()))
      .onValueEvent()
      .map {
        // The key!! and the cast to Int assume every child has a key and an integer value; a child
        // without a value makes the cast throw, which errors the Flowable.
        it.children.map {
          CreditPack(
            it.key!!,
            it.getValue(Int::class.javaObjectType) as Int
          )
        }
      }
      .flatMapSingle { packs ->
        billing()
          .flatMap { it.getSkuDetails(ProductType.IN_APP, packs.map { pack -> pack.sku }) }
          .map { details ->
            packs.mapNotNull { pack ->
              details.firstOrNull { it.sku() == pack.sku }?.let { pack to it }
            }
          }
      }

  /**
   * Completes only after the receipt is validated and the purchase is consumed; any validation
   * error still fails the Completable, even when the purchase was consumed first.
   */
  internal fun provision(purchase: Purchase): Completable =
    monitoringApi
      .validateReceipt(
        Receipt(purchase)
      )
      .onErrorResumeNext { error ->

        // Runs f, swallowing I/O and JSON parsing failures
        fun Throwable.tryIgnore(f: Throwable.() -> Unit) {
          try {
            f()
          } catch (e: Exception) {
            // Any other exception is rethrown, including the NullPointerException raised when the
            // response has no error body.
            if (e !is IOException && e !is JsonDataException) {
              throw e
            }
          }
        }

        var apiError: ApiError? = null

        if (error is HttpException) {
          error.tryIgnore {
            // peek() reads the error body without consuming the buffered source.
            apiError = moshi.adapter(ApiError::class.java).fromJson(error.response()?.errorBody()!!.source().peek())
          }

          // Receipt already handled on the server: consume the purchase, then still report the error
          if (apiError?.code == 41001L) {
            // The consume result is discarded, and the chain still ends with the original
            // HttpException.
            billing()
              .flatMap { it.consumePurchase(purchase.token()) }
              .flatMap { Single.error<ResponseBody>(error) }
          } else {
            Single.error<ResponseBody>(error)
          }
        } else {
          Single.error<ResponseBody>(error)
        }
      }
      .flatMapCompletable {
        // This step is reached only when validation succeeds; the server's response body is
        // ignored.
        billing()
          .flatMap { it.consumePurchase(purchase.token()) }
          .toCompletable()
      }

  override fun purchase(pack: CreditPack): Completable =
    billing()
      .flatMap { it.getPurchases(ProductType.IN_APP) }
      .flatMap { list ->
        val purchase = list.firstOrNull { it.sku() == pack.sku }
        // Reusing a held purchase of the same SKU provisions it instead of buying the pack again.
        if (purchase == null) {
          billing().flatMap { it.purchase(ProductType.IN_APP, pack.sku, System.currentTimeMillis().toString()) }
        } else {
          Single.just(purchase)
        }
      }
      .flatMapCompletable { provision(it) }

  override fun refresh(): Completable =
    billing()
      .flatMap { it.getPurchases(ProductType.IN_APP) }
      .flatMapCompletable { purchases ->
        if (purchases.isEmpty()) {
          Completable.complete()
        } else {
          // All purchases are provisioned concurrently, and the Completable fails on the first
          // error.
          Observable.fromArray(*purchases.toTypedArray())
            .flatMapCompletable { provision(it) }
        }
      }

}
