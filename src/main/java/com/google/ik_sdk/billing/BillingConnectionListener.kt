/*
 * Handles the billing client's connection callbacks for a BillingProcessor. A successful setup
 * resets the reconnect delay, starts the purchase history load on the main dispatcher unless it
 * has already run, and reports initialization. A failed setup may schedule a retry, then reports
 * the error to the processor and to the listener. Attempts are counted in a Ref.IntRef supplied by
 * the creator, so the count carries over between setups.
 */
package com.google.ik_sdk.billing

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.google.ik_sdk.connect.CoroutineLauncher
import com.dortalor.android.sdk.billing.BillingProcessor
import com.dortalor.android.sdk.listener.pub.IKBillingInitialListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers

internal class BillingConnectionListener(
    private val processor: BillingProcessor,
    private val initialListener: IKBillingInitialListener?,
    private val retryCount: Ref.IntRef
) : BillingClientStateListener {

    override fun onBillingServiceDisconnected() {
        // A disconnect triggers a reconnect only while the processor does not report a live
        // connection.
        if (!processor.isConnected()) {
            processor.retryBillingClientConnection(initialListener)
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Response code 0 is BillingResponseCode.OK in the Play Billing library.
        if (billingResult.getResponseCode() == 0) {
            processor.reconnectMilliseconds = 2000L
            if (!processor.isHistoryTaskExecuted) {
                CoroutineLauncher.launch(processor.uiScope, Dispatchers.Main) { loadPurchaseHistory(processor) }
            }
            initialListener?.onInitialized()
            return
        }

        // Retries the connection at most five times.
        if (retryCount.element < 5) {
            retryCount.element++
            processor.retryBillingClientConnection(initialListener)
        }

        // This also runs when a retry was just scheduled, so every failed setup is reported and
        // fires onInitError.
        processor.reportBillingError(
            processor.mapResponseCode(billingResult.getResponseCode()),
            Exception(billingResult.getDebugMessage())
        )
        initialListener?.onInitError(processor.mapResponseCode(billingResult.getResponseCode()))
    }
}
