package com.google.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Kotlin Lambda class for show full ads fail error log message
 */
class ShowFullAdsFailErrorLogMessage(val error: IKAdError) : () -> String {
    /**
     * The logged detail comes from the error's toString.
     */
    override fun invoke(): String = "showFullAds_ onAdsShowFail_ $error"
}
