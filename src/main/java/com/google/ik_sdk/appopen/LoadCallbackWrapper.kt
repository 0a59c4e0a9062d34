package com.google.ik_sdk.appopen

import com.google.ik_sdk.callback.AdLoadListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Clears the loading flag only after the delegate runs, so the delegate still sees loading as set.
 */
internal class LoadCallbackWrapper(
    private val delegate: AdLoadListener2
) : AdLoadListener2 {

    override fun onAdLoadFail(error: IKAdError) {
        delegate.onAdLoadFail(error)
        AppOpenManager.instance.setLoading(false)
    }

    override fun onAdLoaded() {
        delegate.onAdLoaded()
        AppOpenManager.instance.setLoading(false)
    }
}
