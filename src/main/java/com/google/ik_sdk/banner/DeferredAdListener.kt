/*
 * Turns one show attempt into a Boolean that a coroutine can await, while still relaying every
 * event to a ShowListenerForwarder.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.callback.WidgetAdShowListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlinx.coroutines.CompletableDeferred

// Completes the deferred with whether the ad was shown, then forwards the event.
class DeferredAdListener(
    private val deferred: CompletableDeferred<Boolean>,
    private val listener: ShowListenerForwarder,
) : WidgetAdShowListener {
    override fun onAdClick() {
        listener.onAdClick()
    }

    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        // Set before forwarding, and complete only takes effect once, so the first reported
        // outcome decides the awaited value.
        deferred.complete(true)
        listener.onAdShowed(adData)
    }

    override fun onAdShowFail(error: IKAdError) {
        deferred.complete(false)
        listener.onAdShowFail(error)
    }
}
