/*
 * Forwards a billing error code and its throwable to IKBillingController's current listener, if
 * there is one; runCatching swallows anything the listener throws.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.IKBillingController
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

class BillingErrorNotifier(private val errorCode: IKSdkBillingErrorCode, private val throwable: Throwable) {
    suspend operator fun invoke() {
        runCatching {
            IKBillingController.mListener?.onBillingError(errorCode, throwable)
        }
    }
}
