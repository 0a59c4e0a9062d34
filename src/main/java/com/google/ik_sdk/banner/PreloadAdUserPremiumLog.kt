/*
 * Supplies, on invocation, the preloadAd_ load-failure message carrying the USER_PREMIUM error
 * code.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

object PreloadAdUserPremiumLog : () -> String {
    override fun invoke(): String {
        return "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.USER_PREMIUM}"
    }
}
