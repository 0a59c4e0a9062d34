/*
 * Wraps a load listener so each inline banner load result is logged under the
 * BannerInlineController_ tag, then passed on unchanged to the delegate.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.callback.AdLoadResultListener
import com.google.ik_sdk.connect.AdLog
import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class BannerInlineListener(
    private val delegate: AdLoadResultListener
) : AdLoadResultListener {

    override fun onAdLoadFail(error: IKAdError) {
        AdLog.logDebugWithCaller("BannerInlineController_", InlineLoadFailLog(error))
        delegate.onAdLoadFail(error)
    }

    override fun onAdLoaded() {
        AdLog.logDebugWithCaller("BannerInlineController_", InlineLoadedLog)
        delegate.onAdLoaded()
    }
}
