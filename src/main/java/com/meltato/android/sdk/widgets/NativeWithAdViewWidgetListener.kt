/*
 * Wraps a caller listener for native-with-ad-view loads and updates the widget's adLoaded and
 * adLoading flags as results arrive. Clicks pass through unchanged.
 */
package com.meltato.android.sdk.widgets

import com.meltato.android.sdk.listener.CustomSDKAdsListenerAdapter

class NativeWithAdViewWidgetListener(
    private val listener: CustomSDKAdsListenerAdapter?,
    private val widget: IkmWidgetAdView
) : CustomSDKAdsListenerAdapter() {
    override fun onAdsLoaded() {
        super.onAdsLoaded()
        listener?.onAdsLoaded()
        widget.adLoaded = true
        widget.adLoading = false
    }

    override fun onAdsLoadFail() {
        super.onAdsLoadFail()
        // During a recall, a failure leaves adLoaded as it was; adLoading is always cleared.
        if (!widget.isRecall){
            widget.adLoaded = false
        }
        widget.adLoading = false
        listener?.onAdsLoadFail()
    }

    override fun onAdClick() {
        listener?.onAdClick()
    }
}
