/*
 * Lazily builds the log text for a first-ads load that fails with the no-data-to-load error code.
 */
package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object LoadFirstAdsNoDataFailLog : Function0<String> {

    private fun buildNoDataMessage() = "loadFirstAds_ onAdLoadFail_ ${IKSdkErrorCode.NO_DATA_TO_LOAD_AD}"

    override fun invoke(): String = buildNoDataMessage()
}
