/*
 * Keeps the widget's adLoaded and adLoading flags in step with load results, and forwards clicks,
 * failures and successes to the adapter.
 */
package com.meltato.android.sdk.widgets

import com.meltato.android.sdk.listener.CustomSDKAdsListenerAdapter

class LoadAdListener : CustomSDKAdsListenerAdapter {

    private val adapter: CustomSDKAdsListenerAdapter?
    private val widget: IkmWidgetAdView

    constructor(
        adapter: CustomSDKAdsListenerAdapter?,
        widget: IkmWidgetAdView
    ) {
        this.adapter = adapter
        this.widget = widget
    }

    override fun onAdClick() {
        super.onAdClick()
        adapter?.onAdClick()
    }

    override fun onAdsLoadFail() {
        super.onAdsLoadFail()
        // When widget.isRecall is set, a failure leaves adLoaded unchanged, so an ad loaded
        // earlier still counts as loaded; adLoading is cleared in both cases.
        if (!widget.isRecall) {
            widget.adLoaded = false
        }
        widget.adLoading = false
        adapter?.onAdsLoadFail()
    }

    override fun onAdsLoaded() {
        super.onAdsLoaded()
        adapter?.onAdsLoaded()
        widget.adLoaded = true
        widget.adLoading = false
    }
}
