/*
 * Requests one product's details from IKBillingController, wrapping the product id, mode and
 * caller's listener in a BillingPriceListener.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.IKBillingController
import com.dortalor.android.sdk.listener.pub.IKBillingValueListener

class PurchaseDetailTask(private val productId: String, private val mode: Int, private val listener: IKBillingValueListener) {
    fun run() {
        IKBillingController.getPurchaseDetail(productId, BillingPriceListener(productId, mode, listener))
    }
}
