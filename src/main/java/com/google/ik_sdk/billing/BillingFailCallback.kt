/*
 * Defers a billing-failure notification: when invoked, it wraps the stored error code in an
 * IKBillingError and reports it with the product ID to the listener.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.pub.IKBillingError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.dortalor.android.sdk.listener.pub.IKBillingPurchaseListener

class BillingFailCallback(
    private val listener: IKBillingPurchaseListener?,
    private val productId: String,
    private val errorCode: IKSdkBillingErrorCode
) : () -> Unit {
    override fun invoke() {
        // A null listener makes the call do nothing.
        listener?.onBillingFail(
            productId,
            IKBillingError(errorCode)
        )
    }
}
