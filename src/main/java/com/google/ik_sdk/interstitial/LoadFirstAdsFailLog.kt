/*
 * Lazy log message reporting a first-ads failure tagged with the USER_PREMIUM error code.
 */
package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object LoadFirstAdsFailLog: () -> String {
    override fun invoke(): String {
        return "loadFirstAds_ onAdLoadFail_ ${IKSdkErrorCode.USER_PREMIUM}"
    }
}
