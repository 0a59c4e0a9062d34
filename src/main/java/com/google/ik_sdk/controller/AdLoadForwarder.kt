/*
 * Adapts object events into load results: an event carrying a loaded ad becomes onAdLoaded, and an
 * update carrying an error becomes onAdLoadFail on the wrapped listener.
 */
package com.google.ik_sdk.controller

import com.google.ik_sdk.callback.AdLoadResultListener
import com.google.ik_sdk.callback.ObjectEventListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

/** Forwards ad load results to the given listener. */
internal class AdLoadForwarder(private val listener: AdLoadResultListener) : ObjectEventListener {
    override fun onObjectEvent(adNetwork: String, objectData: Any?) {
        // The cast throws unless the data is an IKSdkBaseLoadedAd; the ad itself is not forwarded.
        objectData as IKSdkBaseLoadedAd
        listener.onAdLoaded()
    }

    override fun onObjectUpdate(adNetwork: String, objectData: Any?) {
        objectData as IKAdError
        listener.onAdLoadFail(objectData)
    }
}
