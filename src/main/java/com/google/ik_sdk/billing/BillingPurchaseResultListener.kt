/*
 * Relays billing results for one purchase to an optional public listener: each outcome is logged,
 * then posted through IKBillingController.postResult as an object that carries the listener.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.IKBillingController
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.dortalor.android.sdk.listener.pub.IKBillingPurchaseListener
import com.google.ik_sdk.callback.BillingSuccessListener
import com.google.ik_sdk.connect.AdLog

class BillingPurchaseResultListener(private val listener: IKBillingPurchaseListener?) : BillingSuccessListener {
    override fun onBillingFail(productId: String, error: IKSdkBillingErrorCode) {
        AdLog.logDebugWithCaller("BillingHelper:", SubscribeFailLog(error))
        // The listener is not called directly here; the notifier built from it, the product id and
        // the error is handed to postResult.
        IKBillingController.postResult(PurchaseFailNotifier(listener, productId, error))
    }

    override fun onBillingSuccess(productId: String) {
        AdLog.logDebugWithCaller("BillingHelper:", SubscribeSuccessLog(productId))
        IKBillingController.postResult(BillingSuccessCallback(listener, productId))
    }
}
