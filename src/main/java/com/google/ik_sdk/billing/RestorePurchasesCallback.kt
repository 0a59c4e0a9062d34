/*
 * Routes the result of a purchases load to the processor. Success calls reportPurchasesSuccess and
 * an error calls reportPurchasesError, each handing on the wrapped callback.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.BillingProcessor
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

internal class RestorePurchasesCallback(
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
