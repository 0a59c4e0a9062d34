/*
 * Lazily builds the log text for a first-ads load that fails with the premium-user error code.
 */
package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object LoadFirstAdsPremiumFailLog : Function0<String> {

    private fun buildPremiumMessage() = "loadFirstAds_ onAdLoadFail_ ${IKSdkErrorCode.USER_PREMIUM}"

    override fun invoke(): String = buildPremiumMessage()
}
