/*
 * Shared base for each network's banner loader. The type and tracking key are fixed here, load and
 * loadBanner both hand an IKAdapterDto to the inherited loadAd, and showAd moves a loaded view
 * from the inherited adQueue into a widget. Loading fills adQueue entries, and showing clears an
 * entry's loadedAd, so the same view is never handed to two widgets.
 */
package com.google.ik_sdk.banner

import android.app.Activity
import android.content.Context
import android.view.View
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.google.ik_sdk.callback.AdEventReporter
import com.google.ik_sdk.callback.AdLoadResultListener
import com.google.ik_sdk.callback.WidgetAdShowListener
import com.google.ik_sdk.controller.IkAdLoader
import kotlinx.coroutines.CoroutineScope

/**
 * A network's banner loader. Loads go through the load engine's queue; a loaded banner is the
 * network's ad view, and showing puts it in the widget (each loaded banner is shown once).
 */
abstract class AdLoader(adNetwork: AdNetwork) : IkAdLoader(adNetwork) {
    final override fun getAdType(): String = "banner"
    /**
     * For example, a loader whose getNetworkName() returns "x" is tracked under "banner_x".
     */
    final override fun getTrackingKey(): String = "banner_${getNetworkName()}"

    /** A banner is on screen once its view is in the widget. */
    final override fun presentAd(activity: Activity?, ad: Any, events: ShowEvents) = events.onShowed()

    fun load(scope: CoroutineScope, context: Context, config: IKAdapterDto, listener: AdLoadResultListener) {
        loadAd(scope, config, listener)
    }

    /**
     * Loads the one unit given; the size is left to the network.
     */
    fun loadBanner(
        coroutineScope: CoroutineScope,
        context: Context,
        screen: String,
        adUnitDto: IKAdUnitDto,
        bannerSize: IKSdkViewSize?,
        adLoadListener: AdLoadResultListener,
    ) {
        // Wraps the single unit as an enabled adapter named after this network, taking its label
        // and priority from the unit, with the unit as both its main unit and its only list entry.
        val adapter = IKAdapterDto(getNetworkName(), true, adUnitDto.label, adUnitDto.adPriority, adUnitDto, listOf(adUnitDto))
        loadAd(coroutineScope, adapter, adLoadListener)
    }

    fun showAd(
        scope: CoroutineScope,
        screen: String,
        widget: IKWidgetAdViewCore,
        eventListener: AdEventReporter,
        callback: WidgetAdShowListener,
    ) {
        // Only entries whose loaded ad is a View qualify, and the first one in adQueue's order
        // wins.
        val item = adQueue.firstOrNull { it.loadedAd?.loadedAd is View }
        val ad = item?.loadedAd
        if (ad == null) {
            // On this path nothing is reported to eventListener; only the callback hears
            // NO_AD_FROM_SDK.
            callback.onAdShowFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SDK))
            return
        }
        // The entry is cleared before the view is attached, so a showAd started from the callbacks
        // below cannot pick the same view again.
        item.loadedAd = null
        widget.showView(ad.loadedAd as View)
        eventListener.reportAdShow(getNetworkName(), screen, getAdType())
        callback.onAdShowed(ad)
    }
}
