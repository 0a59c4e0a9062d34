/*
 * Supplies the rewarded-ad show-failure log line, embedding the error's string form.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class ShowRewardedFailLog(private val error: IKAdError) : Function0<String> {
    override fun invoke(): String = "showRewardedAd_ onAdsShowFail_ $error"
}
