/*
 * Forwards load results to a delegate listener and clears AppOpenManager's loading flag after each
 * callback.
 */
package com.google.ik_sdk.appopen

import com.google.ik_sdk.callback.AdLoadResultListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class LoadCallbackWrapper(
    private val delegate: AdLoadResultListener
) : AdLoadResultListener {

    override fun onAdLoadFail(error: IKAdError) {
        // The flag is cleared only after the delegate returns, so a throwing delegate leaves it
        // unchanged.
        delegate.onAdLoadFail(error)
        AppOpenManager.instance.setLoading(false)
    }

    override fun onAdLoaded() {
        delegate.onAdLoaded()
        AppOpenManager.instance.setLoading(false)
    }
}
