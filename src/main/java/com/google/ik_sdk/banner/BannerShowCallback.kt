/*
 * Wraps an optional WidgetAdShowListener so that the backup banner's shown and failed outcomes are
 * logged under the BannerController tag before being forwarded. Clicks pass through without a log
 * line, and with a null listener only the log lines remain.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.google.ik_sdk.callback.WidgetAdShowListener
import com.google.ik_sdk.connect.AdLog

/**
 * The show outcome of a backup banner, logged and passed on to the listener.
 */
internal class BannerShowCallback(private val listener: WidgetAdShowListener?) : WidgetAdShowListener {
    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        AdLog.logDebugWithCaller("BannerController", ShowNetworkBackupShowedLog)
        listener?.onAdShowed(adData)
    }

    override fun onAdShowFail(error: IKAdError) {
        AdLog.logDebugWithCaller("BannerController", ShowNetworkBackupFailLog(error))
        listener?.onAdShowFail(error)
    }

    override fun onAdClick() {
        listener?.onAdClick()
    }
}
