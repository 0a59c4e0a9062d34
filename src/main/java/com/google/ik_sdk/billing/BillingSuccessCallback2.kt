/*
 * Defers a success notification: invoking it tells the listener, if there is one, that the stored
 * product was bought.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.listener.pub.IKBillingPurchaseListener

class BillingSuccessCallback2(
    private val listener: IKBillingPurchaseListener?,
    private val productId: String
) : () -> Unit {
    override fun invoke() {
        listener?.onBillingSuccess(productId)
    }
}
