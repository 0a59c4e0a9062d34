/*
 * Relays a load result, on the main thread, to the listener stored under adKey in the ad's
 * loadAdListener map, then removes that entry so each registration is told only once.
 */
package com.google.ik_sdk.interstitial

import com.google.ik_sdk.callback.AdLoadResultListener
import com.google.ik_sdk.connect.launchOnMainThread
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import kotlinx.coroutines.Dispatchers

internal class InterstitialLoadListener(val interAd: IKInterstitialAd, val adKey: String): AdLoadResultListener {
    override fun onAdLoadFail(error: IKAdError) {
        // When the ad has no scope, nothing is delivered and the entry stays in the map.
        interAd.scope?.launchOnMainThread(Dispatchers.Main) {
            // If the stored reference yields null, the callback is skipped but the entry is still
            // removed.
            interAd.loadAdListener.get(adKey)?.get()?.onAdLoadFail(error)
            interAd.loadAdListener.remove(adKey)
        }
    }

    override fun onAdLoaded() {
        interAd.scope?.launchOnMainThread(Dispatchers.Main) {
            interAd.loadAdListener.get(adKey)?.get()?.onAdLoaded()
            interAd.loadAdListener.remove(adKey)
        }
    }
}
