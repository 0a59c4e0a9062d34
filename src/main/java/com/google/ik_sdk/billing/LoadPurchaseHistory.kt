/*
 * Starts reading the owned purchases on a connected billing processor and runs the history restore
 * when the read gives its start notice.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.BillingProcessor
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

/**
 * Once the store is connected: reads the purchases the user owns, then tells the billing listener
 * that the history is restored.
 */
internal fun loadPurchaseHistory(processor: BillingProcessor) {
    // The flag is set before the async read begins, so it is already true while the read is still
    // running.
    processor.isHistoryTaskExecuted = true
    processor.loadOwnedPurchasesFromGoogleAsync(object : BillingCallback {
        override fun onBillingStart() = RestoreHistoryTask().run()
        // Errors are dropped, so a failed read runs no restore task.
        override fun onBillingError(error: IKSdkBillingErrorCode) {}
    })
}
