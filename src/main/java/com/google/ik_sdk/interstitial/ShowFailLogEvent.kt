/*
 * Builds the show-failure log line, with the error's string form appended, when invoked.
 */
package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class ShowFailLogEvent(private val error: IKAdError) : () -> String {
    override fun invoke(): String = "showAds_ onAdShowFail_ $error"
}
