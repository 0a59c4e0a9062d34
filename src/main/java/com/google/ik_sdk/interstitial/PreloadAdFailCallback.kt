/*
 * Load listener that writes both outcomes to the debug log under the InterController_ tag, the
 * failure line carrying the error's text; no caller is told.
 */
package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.google.ik_sdk.callback.AdLoadResultListener
import com.google.ik_sdk.connect.AdLog

/**
 * The preload started after a failed show: its outcome is only logged.
 */
internal class PreloadAdFailCallback : AdLoadResultListener {
    override fun onAdLoaded() = AdLog.logDebugWithCaller("InterController_") { "preload after fail onAdLoaded" }
    override fun onAdLoadFail(error: IKAdError) =
        AdLog.logDebugWithCaller("InterController_") { "preload after fail onAdLoadFail $error" }
}
