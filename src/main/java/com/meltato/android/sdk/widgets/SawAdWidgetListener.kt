/*
 * Tracks a banner load for the widget. It forwards events to an optional listener and sets
 * adLoaded and adLoading from the result. Unlike the native widget listeners, a failure always
 * clears adLoaded, whatever isRecall holds.
 */
package com.meltato.android.sdk.widgets

import com.meltato.android.sdk.listener.CustomSDKAdsListenerAdapter
import com.google.sdk_bmik.AppLogger

class SawAdWidgetListener(
    private val listener: CustomSDKAdsListenerAdapter?,
    private val widget: IkmWidgetAdView
) : CustomSDKAdsListenerAdapter() {
    override fun onAdsLoaded() {
        super.onAdsLoaded()
        listener?.onAdsLoaded()
        widget.adLoaded = true
        AppLogger.log("IkmWidgetAdView loadBannerStartApp onAdsLoaded")
        widget.adLoading = false
    }

    override fun onAdsLoadFail() {
        super.onAdsLoadFail()
        widget.adLoaded = false
        widget.adLoading = false
        AppLogger.log("IkmWidgetAdView loadBannerStartApp onAdsLoadFail")
        listener?.onAdsLoadFail()
    }

    override fun onAdClick() {
        listener?.onAdClick()
    }
}
