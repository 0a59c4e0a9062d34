/*
 * When invoked, reports success for its product id to the listener, if one is set.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.listener.pub.IKBillingPurchaseListener

class BillingSuccessCallback(private val listener: IKBillingPurchaseListener?, private val productId: String) : Function0<Unit> {
    override fun invoke() {
        listener?.onBillingSuccess(productId)
    }
}
