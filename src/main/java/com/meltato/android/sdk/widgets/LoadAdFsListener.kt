/*
 * Keeps the widget's load flags for the loadAdFS path. A failure clears adLoaded and adLoading
 * before notifying the adapter.
 */
package com.meltato.android.sdk.widgets

import com.meltato.android.sdk.listener.CustomSDKAdsListenerAdapter
import com.google.sdk_bmik.AppLogger

class LoadAdFsListener : CustomSDKAdsListenerAdapter {

    private val adapter: CustomSDKAdsListenerAdapter?
    private val widget: IkmWidgetAdView

    constructor(
        adapter: CustomSDKAdsListenerAdapter?,
        widget: IkmWidgetAdView
    ) {
        this.adapter = adapter
        this.widget = widget
    }

    override fun onAdsLoadFail() {
        super.onAdsLoadFail()
        widget.adLoaded = false
        widget.adLoading = false
        AppLogger.log("IkmWidgetAdView loadAdFS onAdsLoadFail")
        adapter?.onAdsLoadFail()
    }

    override fun onAdsLoaded() {
        super.onAdsLoaded()
        adapter?.onAdsLoaded()
        // The adapter is told of success before adLoaded becomes true, so during that callback it
        // still reads the old flag.
        widget.adLoaded = true
        AppLogger.log("IkmWidgetAdView loadAdFS onAdsLoaded")
        widget.adLoading = false
    }
}
