/*
 * Defers the purchase-success callback. When run, it passes the product id and the order id, which
 * is null if purchaseInfo or its purchaseData is null.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.listener.pub.IKBillingHandlerListener

internal class PurchaseSuccessNotifier(
    private val handlerListener: IKBillingHandlerListener,
    private val productId: String,
    private val purchaseInfo: PurchaseInfo?
) : () -> Unit {
    override fun invoke() {
        handlerListener.onProductPurchased(productId, purchaseInfo?.purchaseData?.orderId)
    }
}
