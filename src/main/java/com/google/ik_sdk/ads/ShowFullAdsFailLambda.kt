package com.google.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

/** Log lambda khi showFullAds bị block premium (IKSdkErrorCode.USER_PREMIUM). */
object ShowFullAdsFailLambda : () -> String {
    /**
     * The message is only built when the logger invokes this lambda.
     */
    override fun invoke(): String = "showFullAds_ onAdsShowFail_ ${IKSdkErrorCode.USER_PREMIUM}"
}
