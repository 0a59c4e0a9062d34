package com.google.ik_sdk.billing

import com.dortalor.android.sdk.listener.pub.IKBillingPurchaseListener

/**
 * Reports a successful purchase of its product id to the optional listener. A null listener makes
 * invoke do nothing.
 */
class PurchaseSuccessLambda(
    private val listener: IKBillingPurchaseListener?,
    private val productId: String,
) : () -> Unit {
    override fun invoke() {
        listener?.onBillingSuccess(productId)
    }
}
