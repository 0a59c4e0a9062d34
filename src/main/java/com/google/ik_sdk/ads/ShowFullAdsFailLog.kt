/*
 * Builds the show-failure log line lazily, embedding the error's string form when invoked.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class ShowFullAdsFailLog(
    private val error: IKAdError
) : () -> String {
    override fun invoke(): String = "showFullAds_ onAdsShowFail_ $error"
}
