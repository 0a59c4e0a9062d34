package com.google.ik_sdk.ads

import com.google.ik_sdk.callback.AdLoadResultListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Wraps [AdLoadResultListener] and forwards onAdLoadFail and onAdLoaded to the delegate.
 */
internal class AdLoadListenerWrapper(private val delegate: AdLoadResultListener) : AdLoadResultListener {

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
