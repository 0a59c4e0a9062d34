/*
 * Forwards load success and failure from AdLoadResultListener to an optional IKLoadAdListener;
 * both events are dropped when that listener is null.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKLoadAdListener
import com.google.ik_sdk.callback.AdLoadResultListener

internal class AdLoadListenerAdapter(
    private val owner: AdController,
    private val listener: IKLoadAdListener?
) : AdLoadResultListener {
    override fun onAdLoadFail(error: IKAdError) {
        owner.javaClass
        listener?.onAdLoadFail(error)
    }

    override fun onAdLoaded() {
        owner.javaClass
        listener?.onAdLoaded()
    }
}
