/*
 * Wraps a caller listener for full-screen native loads and keeps the widget's adLoaded and
 * adLoading flags in step with the result. On success the caller is notified before the flags
 * change. On failure the flags are updated first, so the caller already sees adLoading cleared.
 */
package com.meltato.android.sdk.widgets

import com.meltato.android.sdk.listener.CustomSDKAdsListenerAdapter
import com.google.sdk_bmik.AppLogger

class NativeFullScreenWidgetListener(
    private val listener: CustomSDKAdsListenerAdapter?,
    private val widget: IkmWidgetAdView
) : CustomSDKAdsListenerAdapter() {
    override fun onAdsLoaded() {
        super.onAdsLoaded()
        listener?.onAdsLoaded()
        widget.adLoaded = true
        AppLogger.log("IkmWidgetAdView loadAdFS onAdsLoaded")
        widget.adLoading = false
    }

    override fun onAdsLoadFail() {
        super.onAdsLoadFail()
        // While isRecall is set, a failed load keeps the adLoaded value from earlier instead of
        // clearing it.
        if (!widget.isRecall){
            widget.adLoaded = false
        }
        widget.adLoading = false
        AppLogger.log("IkmWidgetAdView loadAdFS onAdsLoadFail")
        listener?.onAdsLoadFail()
    }
}
