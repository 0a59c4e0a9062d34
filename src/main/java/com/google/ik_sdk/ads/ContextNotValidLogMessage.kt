/*
 * Builds a lazily evaluated log message for a show failure with the CONTEXT_NOT_VALID code.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object ContextNotValidLogMessage : () -> String {
    override fun invoke(): String = "showFullAds_ onAdsShowFail_ ${IKSdkErrorCode.CONTEXT_NOT_VALID}"
}
