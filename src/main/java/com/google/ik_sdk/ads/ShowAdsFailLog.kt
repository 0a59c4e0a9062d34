/*
 * Lazily builds the log line for a full-ad show failure with the SHOW_ADS_FAST error code.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object ShowAdsFailLog : () -> String {
    override fun invoke(): String =
        "showFullAds_ onAdsShowFail_ ${IKSdkErrorCode.SHOW_ADS_FAST}"
}
