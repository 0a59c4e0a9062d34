/*
 * Loads subscription purchases into the processor's cachedSubscriptions, whether the previous step
 * succeeded or failed. The outcome only selects the follow-up: successCallback after a start and
 * errorCallback after an error.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.BillingProcessor
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

internal class SubsPurchaseCallback(
    private val processor: BillingProcessor,
    private val successCallback: RestorePurchasesCallback,
    private val errorCallback: PurchaseReportCallback
) : BillingCallback {
    override fun onBillingStart() {
        processor.loadPurchasesByTypeAsync(
            "subs",
            processor.cachedSubscriptions,
            successCallback
        )
    }

    override fun onBillingError(error: IKSdkBillingErrorCode) {
        processor.loadPurchasesByTypeAsync(
            "subs",
            processor.cachedSubscriptions,
            errorCallback
        )
    }
}
