/*
 * Billing events for the app; only purchase and error must be handled, while restore and
 * initialisation default to no-ops.
 */
package com.dortalor.android.sdk.listener.pub

import com.dortalor.android.sdk.data.dto.pub.IKBillingError

interface IKBillingHandlerListener {
    fun onProductPurchased(productId: String, orderId: String?)
    fun onPurchaseHistoryRestored() {}
    fun onBillingError(error: IKBillingError)
    fun onBillingInitialized() {}
}
