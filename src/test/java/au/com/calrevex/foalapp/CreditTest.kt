/*
 * Tests buying credit packs in the store and allocating credit to a mare, against the backend
 * replacement, the database and a billing service that plays back the products and purchases
 * recorded on it. store and ownMare each sign in a fresh account, seed its credit in the database
 * and start the app on one screen. The tests then drive view models or click texts, and check the
 * database, the dialogs and the purchases left. Seven credits buy one week: 21 credits offer three
 * weeks, and allocating two of them leaves 7.
 */
package au.com.calrevex.foalapp

import android.content.Intent
import android.widget.TextView
import au.com.calrevex.foalapp.model.Mare
import au.com.calrevex.foalapp.viewmodel.AllocateCreditViewModel
import au.com.calrevex.foalapp.viewmodel.ConfirmAllocateCreditViewModel
import au.com.calrevex.foalapp.viewmodel.MareDetailViewModel
import au.com.calrevex.foalapp.viewmodel.NoTimePromptViewModel
import au.com.calrevex.foalapp.viewmodel.PouchPromptViewModel
import au.com.calrevex.foalapp.viewmodel.StoreViewModel
import com.google.android.gms.common.ConnectionResult
import com.google.firebase.database.FirebaseDatabase
import com.miguelbcr.io.rx_billing_service.RxBillingService
import com.miguelbcr.io.rx_billing_service.entities.ProductType
import com.miguelbcr.io.rx_billing_service.entities.Purchase
import com.miguelbcr.io.rx_billing_service.entities.SkuDetails
import org.joda.time.DateTime
import org.joda.time.Days
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CreditTest {
    private val db = FirebaseDatabase.getInstance().reference

    /**
     * Recorded products and purchases are static, so they are cleared after each test to keep them
     * from showing up in the next one.
     */
    @After fun forgetStore() = RxBillingService.clearRecords()

    /** The store with one pack on sale, as the server lists it and the store prices it */
    private fun store(email: String, credits: Int): String {
        val uid = App.signedIn(email)
        // The server lists two packs, but only credit_4w is given a price in the store below, so
        // the store must show it and leave credit_gone out.
        db.updateChildren(mapOf("/users/$uid/credits" to credits, "/iap/android/credit_4w" to 28, "/iap/android/credit_gone" to 70))
        RxBillingService.recordProduct(SkuDetails.create("credit_4w", "inapp", "A$9.99", 9990000, "AUD", "4 weeks", "4 weeks"))
        App.start(FragmentActivity.createIntent(App.context, StoreViewModel::class.java, null))
        App.screen<StoreViewModel>()
        // The store loads its prices asynchronously, so the test waits for the price text before a
        // test clicks anything.
        App.waitUntil { "A$9.99" in App.texts() }
        return uid
    }

    /** The detail screen of the user's own mare, where time is allocated */
    private fun ownMare(email: String, id: String, credits: Int): String {
        val uid = App.signedIn(email)
        // The mare is written both under /mares and in the user's own mare list, which the detail
        // screen needs before it shows the mare as owned.
        db.updateChildren(mapOf("/mares/$id" to Mare(id, "phone-$id", uid), "/users/$uid/mares/$id" to "phone-$id", "/users/$uid/credits" to credits))
        App.start(FragmentActivity.createIntent(App.context, MareDetailViewModel::class.java, MareDetailViewModel.arguments(id)))
        val detail = App.screen<MareDetailViewModel>()
        // Both values arrive from the database on other threads, so the test waits for the credit
        // and the ownership before any allocation step.
        App.waitUntil { detail.availableCredit.get() == credits && detail.ownedMare.get() }
        return uid
    }

    /**
     * No purchase is recorded, so tapping the pack ends without payment: no toast, no error, the
     * store stays open and the balance stays at 10. The database returns whole numbers as Long.
     */
    @Test fun storeShowsPricedPacksAndAnUnpaidPurchaseChangesNothing() {
        val uid = store("credit-store-unpaid@example.com", 10)
        val texts = App.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("1 week", "4 weeks", "A$9.99")))
        assertTrue(texts.none { it == "10 weeks" })

        App.click("4 weeks")
        App.waitUntil { !App.screen<StoreViewModel>().loading.get() }
        assertNull(ShadowToast.getLatestToast())
        assertNull(App.errorMessage())
        assertTrue(App.screen is StoreViewModel && !App.activity.isFinishing)
        assertEquals(10L, App.value("/users/$uid/credits"))
    }

    /**
     * The recorded purchase is already owned when the pack is tapped, so the app redeems it first.
     * The backend refuses that receipt, and the app shows the error and consumes the purchase,
     * which leaves the store's purchase list empty.
     */
    @Test fun anOwnedPurchaseIsRedeemedBeforeBuyingAndARefusedReceiptIsConsumedAndShown() {
        store("credit-store-owned@example.com", 0)
        RxBillingService.recordPurchase(Purchase.create(false, "order-1", App.context.packageName, "credit_4w", 0, 0, "1", "token-1"))
        App.click("4 weeks")
        App.waitUntil { App.errorMessage() != null }
        assertEquals("The purchase could not be verified.", App.errorMessage())
        assertTrue(RxBillingService.getInstance(App.activity, false).getPurchases(ProductType.IN_APP).blockingGet().isEmpty())
    }

    @Test fun resumingRedeemsOwnedPurchasesInTheBackground() { // J28
        // The purchase is recorded before the app starts, so it is already there when the detail
        // screen resumes.
        RxBillingService.recordPurchase(Purchase.create(false, "order-2", App.context.packageName, "credit_4w", 0, 0, "1", "token-2"))
        ownMare("credit-refresh@example.com", "refresh-mare", 0)
        val billing = RxBillingService.getInstance(App.activity, false)
        // The server refuses the receipt as one handled already: consumed, and nothing is said
        App.waitUntil { billing.getPurchases(ProductType.IN_APP).blockingGet().isEmpty() }
        // A refused receipt adds no credit, so the balance seeded by ownMare (0) stays.
        assertEquals(0, App.screen<MareDetailViewModel>().availableCredit.get())
        assertNull(App.errorMessage())
    }

    /**
     * The purchase is still recorded afterwards (size 1): without Play services the app shows its
     * notice and does not redeem the purchase.
     */
    @Test fun withoutPlayServicesResumingSaysSoAndLeavesPurchases() { // J02's check, before J28
        RxBillingService.recordPurchase(Purchase.create(false, "order-3", App.context.packageName, "credit_4w", 0, 0, "1", "token-3"))
        // The shadow's answer is static, so the finally block restores SUCCESS even when an
        // assertion fails, keeping later tests on working Play services.
        ShadowGoogleApiAvailability.answer = ConnectionResult.SERVICE_MISSING
        try {
            ownMare("credit-no-play@example.com", "no-play-mare", 0)
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            assertTrue(dialog.findViewById<TextView>(android.R.id.message).text.contains("Google Play services"))
            assertEquals(1, RxBillingService.getInstance(App.activity, false).getPurchases(ProductType.IN_APP).blockingGet().size)
        } finally {
            ShadowGoogleApiAvailability.answer = ConnectionResult.SUCCESS
        }
    }

    /**
     * 21 credits allow at most three weeks. Index 1 picks "2 weeks" (14 credits), which leaves 21
     * - 14 = 7 and sets the expiry 14 days ahead.
     */
    @Test fun allocatingWeeksMovesCreditToTheMare() {
        val uid = ownMare("credit-allocate@example.com", "allocate-mare", 21)
        App.screen<MareDetailViewModel>().allocateCredit()
        val weeks = App.dialog<AllocateCreditViewModel>()
        assertEquals(listOf("1 week", "2 weeks", "3 weeks"), weeks.labels)
        weeks.confirm(1)
        val confirm = App.dialog<ConfirmAllocateCreditViewModel>()
        assertTrue(App.texts().toString(), "Allocate 2 weeks to this mare?" in App.texts())
        confirm.confirm()

        App.waitUntil { App.dialogFragment(ConfirmAllocateCreditViewModel::class.java.name) == null }
        assertEquals(7L, App.value("/users/$uid/credits"))
        val expiry = DateTime.parse(App.value("/mares/allocate-mare/subscriptionExpiry") as String)
        // The expiry was computed a moment before now, so it lies just under 14 days ahead and
        // daysBetween would give 13. Adding one minute makes it count 14.
        assertEquals(14, Days.daysBetween(DateTime.now(), expiry.plusMinutes(1)).days)
        App.waitUntil { "2 weeks" in App.texts() }
    }

    /**
     * 6 credits are less than one week (7), so the app offers the store instead of the week
     * choice, and that store opens as a new activity that follow shows.
     */
    @Test fun tooLittleCreditOffersTheStoreOrSaysSo() {
        ownMare("credit-allocate-short@example.com", "short-mare", 6)
        App.screen<MareDetailViewModel>().allocateCredit()
        App.dialog<NoTimePromptViewModel>().confirm()
        App.follow()
        App.screen<StoreViewModel>()

        // The credit is spent elsewhere between choosing the weeks and confirming them
        val uid = ownMare("credit-allocate-spent@example.com", "spent-mare", 14)
        App.screen<MareDetailViewModel>().allocateCredit()
        // With 14 credits, index 1 is 2 weeks, which needs all 14.
        App.dialog<AllocateCreditViewModel>().confirm(1)
        val confirm = App.dialog<ConfirmAllocateCreditViewModel>()
        // The balance drops to 10 after the weeks were chosen, so the confirmed 14 no longer fit.
        // The app must refuse, leaving the balance at 10 and writing no expiry.
        db.child("/users/$uid/credits").setValue(10)
        confirm.confirm()
        App.waitUntil { App.errorMessage() != null }
        assertEquals("You do not have enough credit.", App.errorMessage())
        assertEquals(10L, App.value("/users/$uid/credits"))
        assertNull(App.value("/mares/spent-mare/subscriptionExpiry"))
    }

    /**
     * Ordering a pouch opens the vendor's shop in a browser and the store screen over the prompt.
     */
    @Test fun orderingAPouchOpensTheShopThenTheStore() {
        App.signedIn("credit-pouch@example.com")
        App.start(FragmentActivity.createIntent(App.context, PouchPromptViewModel::class.java, PouchPromptViewModel.arguments(false, true)))
        App.screen<PouchPromptViewModel>().order()
        App.screen<StoreViewModel>()
        // Drains every activity started so far. single fails unless exactly one of them is a
        // browser view.
        val shop = generateSequence { shadowOf(App.context).nextStartedActivity }.single { it.action == Intent.ACTION_VIEW }
        assertEquals("http://www.vendor.example/shop", shop.dataString)
        // The store opened from the pouch prompt offers "Skip".
        App.waitUntil { "Skip" in App.texts() }
    }
}
