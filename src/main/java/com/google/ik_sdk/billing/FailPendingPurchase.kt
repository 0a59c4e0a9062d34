/*
 * Fails a pending purchase for one product: it fetches the listener registered for that product ID
 * in the billing processor's map, reports a failed-to-initialize error to it, then unregisters it.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.BillingProcessor
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import kotlinx.coroutines.CoroutineScope

internal class FailPendingPurchase(
    private val billingProcessor: BillingProcessor,
    private val productId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Any exception is swallowed; if onBillingFail throws, the removal below is skipped and
        // the entry stays in the map.
        runCatching {
            val listener = billingProcessor.sdkBillingListener[productId]
            listener?.onBillingFail(
                productId,
                IKSdkBillingErrorCode.BILLING_ERROR_FAILED_TO_INITIALIZE_PURCHASE
            )
            // Runs after the notification, so the listener is fetched before its entry is dropped.
            billingProcessor.sdkBillingListener.remove(productId)
        }
    }
}
