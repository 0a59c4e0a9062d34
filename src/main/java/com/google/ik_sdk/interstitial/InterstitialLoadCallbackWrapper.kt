/*
 * Forwards each load result to the wrapped listener, then clears the shared interstitial loading
 * flag in InterAdPresenter.
 */
package com.google.ik_sdk.interstitial

import com.google.ik_sdk.callback.AdLoadResultListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class InterstitialLoadCallbackWrapper(private val listener: AdLoadResultListener) : AdLoadResultListener {
    
    override fun onAdLoadFail(error: IKAdError) {
        // The flag is cleared only after the listener returns, so an exception thrown here leaves
        // it set.
        listener.onAdLoadFail(error)
        InterAdPresenter.setLoadingAd(false)
    }
    
    override fun onAdLoaded() {
        listener.onAdLoaded()
        InterAdPresenter.setLoadingAd(false)
    }
}
