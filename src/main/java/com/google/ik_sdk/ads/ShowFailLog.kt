/*
 * Builds a log line from the error's own toString output.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class ShowFailLog(private val error: IKAdError) : () -> String {
    override fun invoke(): String = "showFullAds_ onAdsShowFail_ $error"
}
