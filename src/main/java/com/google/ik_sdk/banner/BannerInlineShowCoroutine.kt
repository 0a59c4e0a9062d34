/*
 * Picks a loader for an inline banner widget from BannerInlineController's adapter and starts a
 * load, sized to the widget. The path runs: fetch the adapter, choose an ad unit, map the
 * adapter's network string to a loader, then call loadBanner with an InlineAdCallback that
 * receives the result. Each of the three early exits passes the caller's error to the listener and
 * logs a debug line, without calling the event reporter.
 */
package com.google.ik_sdk.banner

import android.content.Context

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

import kotlin.jvm.internal.Ref

import com.google.ik_sdk.callback.AdEventReporter
import com.google.ik_sdk.callback.WidgetAdShowListener
import com.google.ik_sdk.connect.AdConfig
import com.google.ik_sdk.connect.AdLog

internal suspend fun showBannerInline(
    context: Context,
    error: IKAdError,
    detail: IKSdkProdWidgetDetailDto,
    eventListener: AdEventReporter,
    listener: WidgetAdShowListener?,
    widget: IKWidgetAdViewCore,
    screen: String,
) {
    val adapter = BannerInlineController.fetchAdapter()
    if (adapter == null || !adapter.enable) {
        listener?.onAdShowFail(error)
        AdLog.logDebugWithCaller(
            "BannerInlineController_",
            InlineDisabledLog,
        )
        return
    }

    // The default is the first ad unit not labelled "nfx"; a null adData list leaves it null.
    var adUnitDto: IKAdUnitDto? = adapter.adData?.firstOrNull { it.label != "nfx" }
    // With the flag on and a loader present, the "nfx" ad unit is used instead
    if (AdConfig.enabled && BannerInlineController.loader != null) {
        adUnitDto = adapter.adData?.firstOrNull { it.label == "nfx" }
    }

    if (adUnitDto == null) {
        listener?.onAdShowFail(error)
        AdLog.logDebugWithCaller(
            "BannerInlineController_",
            BackupOtherAdInvalidLog,
        )
        return
    }

    // The callback reads the chosen network from this holder later. It starts as AD_MOB, so it
    // always holds a value, even when no branch below sets it.
    val networkRef = Ref.ObjectRef<AdNetwork>().apply { element = AdNetwork.AD_MOB }
    val loader = when (adapter.adNetwork) {
        AdNetwork.AD_MOB.value -> {
            networkRef.element = AdNetwork.AD_MOB
            BannerInlineController.adMobLoader()
        }

        AdNetwork.AD_MANAGER.value -> {
            networkRef.element = AdNetwork.AD_MANAGER
            BannerInlineController.adManagerLoader()
        }

        AdNetwork.AD_MAX.value -> {
            // MAX is used only when no size is given or its adType is "normal" or "adaptive"; any
            // other adType yields no loader, and the show fails below.
            if (detail.adSize == null || detail.adSize?.adType == "normal" || detail.adSize?.adType == "adaptive") {
                networkRef.element = AdNetwork.AD_MAX
                BannerInlineController.maxLoader()
            } else {
                null
            }
        }

        else -> null
    }

    // Covers networks not listed above and MAX with an unsupported size.
    if (loader == null) {
        listener?.onAdShowFail(error)
        AdLog.logDebugWithCaller(
            "BannerInlineController_",
            BackupNetworkInvalidLog,
        )
        return
    }

    AdLog.logDebugWithCaller(
        "BannerInlineController_",
        BackupLoadTimeoutLog,
    )

    // Unlike showBanner, this path requests a banner matching the widget's current width and
    // height and loads in BannerInlineController's scope.
    loader.loadBanner(
        coroutineScope = BannerInlineController.scope,
        context = context,
        screen = screen,
        adUnitDto = adUnitDto,
        bannerSize = IKSdkViewSize(width = widget.getWidth(), height = widget.getHeight()),
        adLoadListener = InlineAdCallback(listener, loader, screen, widget, networkRef, eventListener),
    )
}
