/*
 * Chooses an ad unit and a network loader from BannerController's adapter and starts a banner
 * load, passing a BannerLoadCallback that later shows the ad in the widget. It follows the inline
 * path's steps, but it also supports AD_IK, accepts MAX with any ad size and requests no explicit
 * banner size.
 */
package com.google.ik_sdk.banner

import android.content.Context

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

import kotlin.jvm.internal.Ref

import com.google.ik_sdk.callback.AdEventReporter
import com.google.ik_sdk.callback.WidgetAdShowListener
import com.google.ik_sdk.connect.AdConfig
import com.google.ik_sdk.connect.AdLog

internal suspend fun showBanner(
    listener: WidgetAdShowListener?,
    error: IKAdError,
    context: Context,
    screen: String,
    widget: IKWidgetAdViewCore,
    eventListener: AdEventReporter
) {
    val adapter = BannerController.fetchAdapter()
    // A missing or disabled adapter ends the call here with the caller's error.
    if (adapter == null || adapter.enable == false) {
        listener?.onAdShowFail(error)
        AdLog.logDebugWithCaller("BannerController", BackupAdapterUnavailableLog)
        return
    }

    var adUnitDto: IKAdUnitDto? = adapter.adData?.firstOrNull { it.label != "nfx" }

    // With the flag on and a loader present, the "nfx" ad unit is used instead
    if (AdConfig.enabled && BannerController.loader != null) {
        adUnitDto = adapter.adData?.firstOrNull { it.label == "nfx" }
    }

    // If no unit matches, for example the flag is on but no "nfx" entry exists, only the listener
    // is told; this path logs nothing.
    if (adUnitDto == null) {
        listener?.onAdShowFail(error)
        return
    }

    // Defaults to AD_MOB; every branch that yields a loader overwrites it before the callback can
    // read it.
    val networkRef = Ref.ObjectRef<AdNetwork>().apply { element = AdNetwork.AD_MOB }
    val loader = when (adapter.adNetwork) {
        AdNetwork.AD_MOB.value -> {
            networkRef.element = AdNetwork.AD_MOB
            BannerController.adMobLoader()
        }

        AdNetwork.AD_MANAGER.value -> {
            networkRef.element = AdNetwork.AD_MANAGER
            BannerController.adManagerLoader()
        }

        AdNetwork.AD_IK.value -> {
            networkRef.element = AdNetwork.AD_IK
            BannerController.ikLoader()
        }

        AdNetwork.AD_MAX.value -> {
            networkRef.element = AdNetwork.AD_MAX
            BannerController.maxLoader()
        }

        else -> null
    }

    if (loader == null) {
        listener?.onAdShowFail(error)
        AdLog.logDebugWithCaller("BannerController", NetworkInvalidLog)
        return
    }

    AdLog.logDebugWithCaller("BannerController", BannerLoadingLog)

    // bannerSize is null here, unlike the inline path, which passes the widget's dimensions.
    loader.loadBanner(
        coroutineScope = BannerController.scope,
        context = context,
        screen = screen,
        adUnitDto = adUnitDto,
        bannerSize = null,
        adLoadListener = BannerLoadCallback(listener, loader, screen, widget, networkRef, eventListener),
    )
}
