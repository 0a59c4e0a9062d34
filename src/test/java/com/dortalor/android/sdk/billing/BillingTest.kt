/*
 * Exercises the billing controller as it comes up with the app under Robolectric, where the store
 * never connects. Each test first idles the main looper so the startup work runs. It then calls
 * the controller with listeners that record a result, and polls with settle until that result
 * arrives.
 */
package com.dortalor.android.sdk.billing

import android.app.Activity
import android.os.Looper
import com.dortalor.android.sdk.data.dto.pub.IKBillingError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.dortalor.android.sdk.listener.pub.IKBillingListener
import com.dortalor.android.sdk.listener.pub.IKBillingPurchaseListener
import com.dortalor.android.sdk.listener.pub.IKBillingValueListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** Billing as the app starts it: the store can't be reached here, so nothing is paid for. */
@RunWith(RobolectricTestRunner::class)
class BillingTest {
    /**
     * Advances the main looper's clock by one second and runs whatever is due by then.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)

    /** The store's answers come on its own threads, then on the main looper. */
    private fun settle(done: () -> Boolean) {
        // Up to 200 rounds of a 10 ms sleep followed by an idle, about 2 s of real time, returning
        // early once done holds.
        repeat(200) { if (done()) return; Thread.sleep(10); idle() }
    }

    @Test
    fun appStartsBillingWhichFailsToConnectAndLeavesTheUserUnpaid() {
        // Lets the app's startup work post and run, after which mBillingProcess is expected to
        // exist.
        idle()
        assertNotNull(IKBillingController.mBillingProcess)
        assertEquals(false, IKBillingController.isConnected())
        // With no store connection, no product counts as purchased.
        assertFalse(IKBillingController.isProductPurchased("remove_ads"))
        var result: String? = null
        IKBillingController.reCheckIAP(object : IKBillingListener {
            override fun onBillingSuccess() { result = "paid" }
            override fun onBillingFail() { result = "unpaid" }
        })
        // reCheckIAP answers on another thread, and the wait ends on either callback.
        settle { result != null }
        assertEquals("unpaid", result)
    }

    @Test
    fun priceQueryAndPurchaseReportTheStoresFailure() {
        idle()
        var price: String? = null
        IKBillingController.getPricePurchase("remove_ads", object : IKBillingValueListener {
            override fun pricePurchase(priceMicros: Long, currency: CurrencyCode?, productId: String, sale: Int) { price = "ok" }
            override fun failedToGetPrice(priceMicros: Long, currency: CurrencyCode?, productId: String, sale: Int) { price = "failed" }
        })
        var failure: IKBillingError? = null
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        IKBillingController.purchase(activity, "remove_ads", object : IKBillingPurchaseListener {
            override fun onBillingSuccess(productId: String) {}
            override fun onBillingFail(productId: String, error: IKBillingError) { failure = error }
        })
        // Waits for both answers, because the price query and the purchase report independently.
        settle { price != null && failure != null }
        assertEquals("failed", price)
        // Without a store the product cannot be found, so the purchase fails with that error code.
        assertEquals(IKSdkBillingErrorCode.BILLING_PRODUCT_NOT_FOUND.code, failure?.code)
    }
}
