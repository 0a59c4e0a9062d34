/*
 * Forwards load results to the wrapped listener and then writes a "BannerController" debug line. A
 * failure logs the error it received, and a success logs the preload-loaded message.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.callback.AdLoadResultListener
import com.google.ik_sdk.connect.AdLog
import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class BannerLoadListenerWrapper(
    private val delegate: AdLoadResultListener
) : AdLoadResultListener {

    override fun onAdLoadFail(error: IKAdError) {
        // The delegate is notified before logging, so a throwing delegate skips the log line.
        delegate.onAdLoadFail(error)
        AdLog.logDebugWithCaller("BannerController", BannerLoadFailLog(error))
    }

    override fun onAdLoaded() {
        delegate.onAdLoaded()
        AdLog.logDebugWithCaller("BannerController", BackupPreloadLoadedLog)
    }
}
