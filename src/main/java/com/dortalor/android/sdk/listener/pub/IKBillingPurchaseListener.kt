/*
 * Reports a purchase outcome per product id; the already-owned case defaults to a no-op.
 */
package com.dortalor.android.sdk.listener.pub

import com.dortalor.android.sdk.data.dto.pub.IKBillingError

interface IKBillingPurchaseListener {
    fun onBillingSuccess(productId: String)
    fun onBillingFail(productId: String, error: IKBillingError)
    fun onProductAlreadyPurchased(productId: String) {}
}
