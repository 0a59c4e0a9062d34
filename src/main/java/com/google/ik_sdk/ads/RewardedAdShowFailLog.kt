/*
 * Fixed log message for a rewarded ad show failure that reports the OTHER_ADS_SHOWING error code.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object RewardedAdShowFailLog : () -> String {
    override fun invoke(): String = "showRewardedAd_ onAdsShowFail_ ${IKSdkErrorCode.OTHER_ADS_SHOWING}"
}
