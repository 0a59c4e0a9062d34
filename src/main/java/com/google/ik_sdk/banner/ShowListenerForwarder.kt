/*
 * Adapts the SDK's widget show callbacks to the app's listener, and calls nothing when no listener
 * was given.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.google.ik_sdk.callback.WidgetAdShowListener

/**
 * Passes a widget ad's show outcome on to the app's listener, which may be null.
 */
class ShowListenerForwarder(private val listener: IKShowWidgetAdListener?) : WidgetAdShowListener {
    /**
     * The loaded ad data stays inside the SDK, so the app's listener only hears that the ad
     * showed.
     */
    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        listener?.onAdShowed()
    }

    override fun onAdShowFail(error: IKAdError) {
        listener?.onAdShowFail(error)
    }

    override fun onAdClick() {
        listener?.onAdClick()
    }
}
