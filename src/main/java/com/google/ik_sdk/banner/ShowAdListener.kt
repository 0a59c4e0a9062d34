/*
 * Bridges one show attempt to a CompletableDeferred so a suspended caller can await true or false,
 * relaying each event to a ShowCallbackForwarder.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.callback.WidgetAdShowListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlinx.coroutines.CompletableDeferred

// Completes the deferred with whether the ad was shown, then forwards the event.
internal class ShowAdListener(
    private val deferred: CompletableDeferred<Boolean>,
    private val listener: ShowCallbackForwarder,
) : WidgetAdShowListener {
    override fun onAdClick() {
        listener.onAdClick()
    }

    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        // Completed before forwarding, and only the first complete call counts, so a later failure
        // cannot overwrite a recorded success.
        deferred.complete(true)
        listener.onAdShowed(adData)
    }

    override fun onAdShowFail(error: IKAdError) {
        deferred.complete(false)
        listener.onAdShowFail(error)
    }
}
