/*
 * Supplies the log message for a failed subscription, including the error code's string form,
 * built only when invoked.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

class SubscribeFailLog(private val errorCode: IKSdkBillingErrorCode) : Function0<String> {
    override fun invoke() = "subscribe_ onBillingFail_ $errorCode"
}
