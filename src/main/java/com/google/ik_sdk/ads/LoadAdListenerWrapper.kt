/*
 * Adapts an optional public IKLoadAdListener to the internal AdLoadResultListener, forwarding load
 * success and failure unchanged. When the listener is null, both events are dropped.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKLoadAdListener
import com.google.ik_sdk.callback.AdLoadResultListener

internal class LoadAdListenerWrapper(
    private val adType: AdCache,
    private val listener: IKLoadAdListener?
) : AdLoadResultListener {
    override  fun onAdLoadFail(error: IKAdError) {
        adType.run {
            listener?.onAdLoadFail(error)
        }
    }

    override  fun onAdLoaded() {
        adType.run {
            listener?.onAdLoaded()
        }
    }
}
