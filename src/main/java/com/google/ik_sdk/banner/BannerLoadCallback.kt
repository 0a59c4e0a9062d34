/*
 * Handles the result of a banner load and, on success, hands the ad to the same loader to show it
 * in the widget. Load failures go straight to the listener. networkRef is read only when the load
 * succeeds, so the callback sees whatever network the caller set before loading began.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

import kotlin.jvm.internal.Ref

import com.google.ik_sdk.callback.AdEventReporter
import com.google.ik_sdk.callback.AdLoadResultListener
import com.google.ik_sdk.callback.WidgetAdShowListener
import com.google.ik_sdk.connect.AdLog

internal class BannerLoadCallback(
    val listener: WidgetAdShowListener?,
    val loader: AdLoader?,
    val screen: String,
    val widget: IKWidgetAdViewCore,
    val networkRef: Ref.ObjectRef<AdNetwork>,
    val eventListener: AdEventReporter,
) : AdLoadResultListener {
    /**
     * A load failure is not sent to eventListener here; only the debug log and the listener see
     * it.
     */
    override fun onAdLoadFail(error: IKAdError) {
        AdLog.logDebugWithCaller("BannerController", AdLoadFailLog(error))
        listener?.onAdShowFail(error)
    }

    override fun onAdLoaded() {
        AdLog.logDebugWithCaller("BannerController", AdLoadedLog)
        val network = networkRef.element
        AdLog.logDebugWithCaller("BannerController", ShowAdNetworkLog)
        // The loader is nullable in the constructor, so a success with no loader counts as a show
        // failure. The show job is cleared, an AD_NETWORK_NULL error is reported with the script
        // name "unknown", then logged and passed to the listener.
        if (loader == null) {
            BannerController.updateShowJob(null)
            val adError = IKAdError(IKSdkErrorCode.AD_NETWORK_NULL.code, IKSdkErrorCode.AD_NETWORK_NULL.message)
            eventListener.reportAdError(network.value, screen, "unknown", adError)
            AdLog.logDebugWithCaller("BannerController", ShowAdNetworkErrorLog(adError))
            listener?.onAdShowFail(adError)
        } else {
            AdLog.logDebugWithCaller("BannerController", ShowAdNetworkLoaderLog)
            // The show runs in BannerController's scope, and a BannerShowCallback passes show
            // results to the same listener.
            loader.showAd(BannerController.scope, screen, widget, eventListener, BannerShowCallback(listener))
        }
    }
}
