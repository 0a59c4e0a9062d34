/*
 * Formats the failure text from the error code, building the string only when the logger calls
 * invoke.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

// Log message for a failed purchase.
internal class BillingFailLogMessage(
    private val errorCode: IKSdkBillingErrorCode
) : () -> String {
    override fun invoke(): String {
        return "purchase_ onBillingFail_ " + errorCode
    }
}
