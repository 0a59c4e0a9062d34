/*
 * Builds the full-ad show failure log message tagged with the OTHER_ADS_SHOWING error code.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

object OtherAdsShowingFailLog : () -> String {
    override fun invoke(): String = "showFullAds_ onAdsShowFail_ ${IKSdkErrorCode.OTHER_ADS_SHOWING}"
}
