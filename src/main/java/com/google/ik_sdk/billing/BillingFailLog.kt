/*
 * Builds a fixed log line for a billing failure with the invalid-context error code, and invoke
 * returns that same text.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

object BillingFailLog : () -> String {
    @JvmStatic
    fun buildLogMessage(): String =
        "purchase_ onBillingFail_ ${IKSdkBillingErrorCode.BILLING_CONTEXT_NOT_VALID}"

    override fun invoke(): String = buildLogMessage()
}
