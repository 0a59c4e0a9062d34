package com.google.ik_sdk.interstitial

import com.google.ik_sdk.callback.AdLoadListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError

class InterLoadCallback(
    private val listener: AdLoadListener2
) : AdLoadListener2 {
    override fun onAdLoadFail(error: IKAdError) {
        // The listener is told first, and the loading flag is cleared afterwards.
        listener.onAdLoadFail(error)
        AdLoadChecker.setLoading(false)
    }

    override fun onAdLoaded() {
        listener.onAdLoaded()
        AdLoadChecker.setLoading(false)
    }
}
