/*
 * Forwards the outcome of the step it wraps to the processor's purchase reporting. Success goes to
 * reportPurchasesSuccess and an error goes to reportPurchasesError, both with the inner callback.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.BillingProcessor
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

internal class PurchaseReportCallback(
    private val processor: BillingProcessor,
    private val callback: BillingCallback
) : BillingCallback {
    override fun onBillingStart() {
        processor.reportPurchasesSuccess(callback)
    }

    override fun onBillingError(error: IKSdkBillingErrorCode) {
        processor.reportPurchasesError(error, callback)
    }
}
