/*
 * Load listener whose success and failure both go to the debug log under the InterController_ tag,
 * the failure line carrying the error; nothing else is notified or retried.
 */
package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.google.ik_sdk.callback.AdLoadResultListener
import com.google.ik_sdk.connect.AdLog

/**
 * The next interstitial's preload: its outcome is only logged.
 */
internal class PreloadAdCallback : AdLoadResultListener {
    override fun onAdLoaded() = AdLog.logDebugWithCaller("InterController_") { "preload onAdLoaded" }
    override fun onAdLoadFail(error: IKAdError) = AdLog.logDebugWithCaller("InterController_") { "preload onAdLoadFail $error" }
}
