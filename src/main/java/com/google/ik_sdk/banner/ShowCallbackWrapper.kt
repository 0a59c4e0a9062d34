/*
 * Relays show and click events from one banner load attempt to a BannerSession and drops show
 * failures, so the loader alone decides when the session fails.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.callback.WidgetAdShowListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal class ShowCallbackWrapper(
    private val delegate: BannerSession
) : WidgetAdShowListener {

    override fun onAdShowFail(error: IKAdError) {
        // show failures are not forwarded to the session
    }

    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        delegate.onAdShowed(adData)
    }

    override fun onAdClick() {
        delegate.onAdClick()
    }
}
