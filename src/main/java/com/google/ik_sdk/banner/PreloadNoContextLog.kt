/*
 * Supplies, on invocation, the preloadAd_ load-failure message carrying the CONTEXT_NOT_VALID
 * error code.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

object PreloadNoContextLog : () -> String {
    override fun invoke(): String {
        return "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.CONTEXT_NOT_VALID}"
    }
}
