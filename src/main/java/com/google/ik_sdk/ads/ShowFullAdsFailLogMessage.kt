package com.google.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

/**
 * Kotlin Lambda class for show full ads fail log message
 */
class ShowFullAdsFailLogMessage(
    val message: String,
    val errorCode: IKSdkErrorCode
) : () -> String {
    /**
     * Puts the failure text and the error code on one line.
     */
    override fun invoke(): String {
        return "showFullAds onAdsShowFail_ $message ,errorCode=$errorCode"
    }
}
