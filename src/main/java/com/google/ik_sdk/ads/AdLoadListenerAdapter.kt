package com.google.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKLoadAdListener
import com.google.ik_sdk.callback.AdLoadListener2

/**
 * Forwards load results to the optional listener; with a null listener both events do nothing.
 */
internal class AdLoadListenerAdapter(
    private val owner: AdController,
    private val listener: IKLoadAdListener?
) : AdLoadListener2 {
    override fun onAdLoadFail(error: IKAdError) {
        owner.javaClass
        listener?.onAdLoadFail(error)
    }

    override fun onAdLoaded() {
        owner.javaClass
        listener?.onAdLoaded()
    }
}
