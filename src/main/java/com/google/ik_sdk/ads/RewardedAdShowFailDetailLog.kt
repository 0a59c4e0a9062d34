/*
 * Message supplier for a rewarded ad that failed to show, naming the ad and its error code, where
 * a null code prints as "null".
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal class RewardedAdShowFailDetailLog(
    private val adName: String,
    private val errorCode: IKSdkErrorCode?
) : () -> String {
    override fun invoke(): String = "showRewardedAd_ onAdsShowFail_ $adName ,errorCode=$errorCode"
}
