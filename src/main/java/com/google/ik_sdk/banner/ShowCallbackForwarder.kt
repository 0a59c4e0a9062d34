/*
 * Passes show and click events on to a wrapped show listener and drops show failures, so the
 * delegate only hears about successful shows and clicks.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.callback.WidgetAdShowListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal class ShowCallbackForwarder(
    private val delegate: WidgetAdShowListener
) : WidgetAdShowListener {

    override fun onAdShowFail(error: IKAdError) {
        // show failures are not forwarded to the outer show callback
    }

    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        delegate.onAdShowed(adData)
    }

    override fun onAdClick() {
        delegate.onAdClick()
    }
}
