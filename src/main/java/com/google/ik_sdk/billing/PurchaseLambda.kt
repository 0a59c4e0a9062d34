package com.google.ik_sdk.billing

import android.app.Activity
import com.dortalor.android.sdk.billing.IKBillingController
import com.dortalor.android.sdk.listener.pub.IKBillingPurchaseListener

/**
 * Starts a purchase of one product through IKBillingController's current billing process, wrapping
 * the optional listener in BillingPurchaseResultListener. When no process is set, invoke does
 * nothing.
 */
class PurchaseLambda(
    private val activity: Activity,
    private val productId: String,
    private val listener: IKBillingPurchaseListener?,
) {
    suspend operator fun invoke() {
        IKBillingController.mBillingProcess?.purchase(activity, productId, BillingPurchaseResultListener(listener))
    }
}
