/*
 * Relays click, showed and show-fail events from an inline banner to an optional listener. Each
 * show outcome is logged under the BannerInlineController_ tag, then the job is passed to
 * BannerInlineController.cancelJob.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.callback.WidgetAdShowListener
import com.google.ik_sdk.connect.AdLog
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlinx.coroutines.Job

class BannerInlineAdListener(private val listener: WidgetAdShowListener?) : WidgetAdShowListener {

    private val job: Job? = null

    override fun onAdClick() {
        listener?.onAdClick()
    }

    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        AdLog.logDebugWithCaller("BannerInlineController_", BackupShowedLog)
        listener?.onAdShowed(adData)
        BannerInlineController.cancelJob(job)
    }

    override fun onAdShowFail(error: IKAdError) {
        AdLog.logDebugWithCaller("BannerInlineController_", BackupShowFailErrorLog(error))
        // Unlike BannerAdListener, the failure goes straight to the listener, which hears of it
        // before cancelJob is called.
        listener?.onAdShowFail(error)
        BannerInlineController.cancelJob(job)
    }
}
