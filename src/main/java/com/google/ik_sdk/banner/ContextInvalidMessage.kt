/*
 * Supplies a backup show-failure debug message that includes the CONTEXT_NOT_VALID error code.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object ContextInvalidMessage : () -> Any {
    override fun invoke() = "loadAndShowBackupAd_ onAdShowFail_ ${IKSdkErrorCode.CONTEXT_NOT_VALID}"
}
