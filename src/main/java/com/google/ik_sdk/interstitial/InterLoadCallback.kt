/*
 * Wraps an AdLoadResultListener, forwarding each load result first and then clearing
 * AdLoadChecker's loading flag, so the flag is still set while the listener runs.
 */
package com.google.ik_sdk.interstitial

import com.google.ik_sdk.callback.AdLoadResultListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

class InterLoadCallback(
    private val listener: AdLoadResultListener
) : AdLoadResultListener {
    override fun onAdLoadFail(error: IKAdError) {
        listener.onAdLoadFail(error)
        AdLoadChecker.setLoading(false)
    }

    override fun onAdLoaded() {
        listener.onAdLoaded()
        AdLoadChecker.setLoading(false)
    }
}
