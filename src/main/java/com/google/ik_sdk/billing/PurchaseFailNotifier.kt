/*
 * Tells one optional per-product purchase listener about a failure and wraps the SDK error code in
 * an IKBillingError; with a null listener, invoking it does nothing.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.pub.IKBillingError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.dortalor.android.sdk.listener.pub.IKBillingPurchaseListener

class PurchaseFailNotifier(
    private val listener: IKBillingPurchaseListener?,
    private val productId: String,
    private val errorCode: IKSdkBillingErrorCode
) : Function0<Unit> {
    override fun invoke() {
        listener?.onBillingFail(productId, IKBillingError(errorCode))
    }
}
