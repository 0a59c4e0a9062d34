/*
 * Wraps a caller's optional show listener for one banner placement. Clicks and successful shows go
 * straight through to that listener. A failed show is not reported to the caller; instead it goes,
 * with the placement, widget detail and view, to BannerController.handleShowFail. On either
 * outcome the job is passed to BannerController.cancelJob, so the two outcomes end the same way.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.callback.WidgetAdShowListener
import com.google.ik_sdk.connect.AdLog
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlinx.coroutines.Job

internal class BannerAdListener(
    private val listener: WidgetAdShowListener?,
    private val job: Job?,
    private val placement: String?,
    private val widgetDetail: IKSdkProdWidgetDetailDto?,
    private val adView: IKWidgetAdViewCore?,
    private val showCallback: BannerEventListener?,
) : WidgetAdShowListener {

    override fun onAdClick() {
        listener?.onAdClick()
    }

    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        AdLog.logDebugWithCaller("BannerController", ShowAdNetworkShowedLog)
        listener?.onAdShowed(adData)
        BannerController.cancelJob(job)
    }

    // The failure is not forwarded here; the controller handles it (e.g. by trying a backup).
    override fun onAdShowFail(error: IKAdError) {
        AdLog.logDebugWithCaller("BannerController", ShowFailErrorLog(error))
        // Unlike onAdShowed, the job is handed to cancelJob before the failure is passed on.
        BannerController.cancelJob(job)
        BannerController.handleShowFail(
            placement,
            widgetDetail,
            adView,
            error,
            listener,
            showCallback
        )
    }
}
