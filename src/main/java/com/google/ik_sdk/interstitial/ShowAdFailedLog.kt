/*
 * Builds show-failure log text that ends with the NO_AD_FROM_SERVER error code's string form.
 */
package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

object ShowAdFailedLog : () -> String {
    override fun invoke(): String =
        "showAds_ onAdShowFailed_ " + IKSdkErrorCode.NO_AD_FROM_SERVER
}
