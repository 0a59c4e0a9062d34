/*
 * Builds the full-ad show failure log message tagged with the SHOW_ADS_FAST error code.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

object ShowAdsFastFailLog : () -> String {
    override fun invoke(): String = "showFullAds_ onAdsShowFail_ ${IKSdkErrorCode.SHOW_ADS_FAST}"
}
