/*
 * Returns a debug message that embeds the CONTEXT_NOT_VALID error code's string form.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object ContextInvalidLog : () -> Any {
    override fun invoke(): String = "loadAndShowBackupAd_ onAdShowFail_ ${IKSdkErrorCode.CONTEXT_NOT_VALID}"
}
