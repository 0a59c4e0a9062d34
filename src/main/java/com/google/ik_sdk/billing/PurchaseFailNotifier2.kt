/*
 * Defers a purchase failure report. When run, it wraps the error code in IKBillingError and passes
 * it with the product id, and it does nothing if the listener is null.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.pub.IKBillingError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.dortalor.android.sdk.listener.pub.IKBillingPurchaseListener

internal class PurchaseFailNotifier2(
    private val listener: IKBillingPurchaseListener?,
    private val productId: String,
    private val errorCode: IKSdkBillingErrorCode
) : () -> Unit {
    override fun invoke() {
        listener?.onBillingFail(productId, IKBillingError(errorCode))
    }
}
