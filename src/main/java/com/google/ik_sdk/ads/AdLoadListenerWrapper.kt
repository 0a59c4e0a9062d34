package com.google.ik_sdk.ads

import com.google.ik_sdk.callback.AdLoadListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Wraps [AdLoadListener2] and forwards onAdLoadFail and onAdLoaded to the delegate.
 */
internal class AdLoadListenerWrapper(private val delegate: AdLoadListener2) : AdLoadListener2 {

    /**
     * Pure pass-through. Both callbacks reach the delegate unchanged, with no added behaviour.
     */
    override fun onAdLoadFail(error: IKAdError) {
        delegate.onAdLoadFail(error)
    }

    override fun onAdLoaded() {
        delegate.onAdLoaded()
    }
}
