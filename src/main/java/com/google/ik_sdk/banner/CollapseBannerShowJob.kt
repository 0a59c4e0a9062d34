/*
 * Runs three checks in order: the adapter from BannerAdManager exists and is enabled, a usable ad
 * unit exists, and its network maps to a known loader. The first check that fails reports the
 * constructor's error to the optional listener, logs its own reason and stops. Only when all three
 * pass is the show handed to that loader's showCollapse, along with the same context, view,
 * placement and callbacks.
 */
package com.google.ik_sdk.banner

import android.content.Context
import com.google.ik_sdk.callback.AdEventReporter
import com.google.ik_sdk.callback.WidgetAdShowListener
import com.google.ik_sdk.connect.AdConfig
import com.google.ik_sdk.connect.AdLog
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

/**
 * Shows a collapsible banner through the ad network configured for it.
 */
internal class CollapseBannerShowJob(
    private val context: Context,
    private val error: IKAdError,
    private val widgetDetail: IKSdkProdWidgetDetailDto,
    private val eventListener: AdEventReporter,
    private val listener: WidgetAdShowListener?,
    private val adView: IKWidgetAdViewCore,
    private val placementId: String
) {
    suspend fun run() {
        val adNetworkConfig = BannerAdManager.fetchAdapter()
        // Every failure reason reports the same error object, so only the log message tells the
        // reasons apart.
        if (adNetworkConfig == null || !adNetworkConfig.enable) {
            listener?.onAdShowFail(error)
            AdLog.logDebugWithCaller("BannerCollapseController_", BackupDisabledLog)
            return
        }

        // By default the first unit not labelled "nfx" is picked; labels [a, nfx] give a.
        var ad = adNetworkConfig.adData?.firstOrNull { it.label != "nfx" }
        // With the flag set and nfx data present, the "nfx" unit is used instead
        if (AdConfig.nfxEnabled && BannerAdManager.nfxData != null) {
            // This replaces the default even when no unit is labelled "nfx". With labels [a] and
            // the flag on, ad becomes null and the show fails.
            ad = adNetworkConfig.adData?.firstOrNull { it.label == "nfx" }
        }
        if (ad == null) {
            listener?.onAdShowFail(error)
            AdLog.logDebugWithCaller("BannerCollapseController_", OtherAdInvalidLog)
            return
        }

        // Only AdMob and Ad Manager have collapse loaders here; any other network value gives null
        // and fails below.
        val adLoader = when (adNetworkConfig.adNetwork) {
            AdNetwork.AD_MOB.value -> BannerAdManager.adMobNetwork
            AdNetwork.AD_MANAGER.value -> BannerAdManager.adManagerNetwork
            else -> null
        }

        if (adLoader == null) {
            listener?.onAdShowFail(error)
            AdLog.logDebugWithCaller("BannerCollapseController_", CollapseNoNetworkLog)
            return
        }

        adLoader.showCollapse(
            context, ad, widgetDetail, adView, placementId, eventListener, listener
        )
    }
}
