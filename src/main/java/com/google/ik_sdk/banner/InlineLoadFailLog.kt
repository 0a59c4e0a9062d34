/*
 * Produces the same text as BannerLoadFailLog for the captured error, built only on invoke.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Log line of the banner controllers, built only when logged.
 */
internal class InlineLoadFailLog(private val error: IKAdError) : () -> Any {
    override fun invoke() = "preloadAd_ onAdLoadFail_ $error"
}
