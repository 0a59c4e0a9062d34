/*
 * Lazily built log message for a full-screen ad show failure, embedding the error's string form.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class ShowFailLogMessage(private val error: IKAdError) : () -> String {
    override fun invoke(): String = "showFullAds_ onAdsShowFail_ $error"
}
