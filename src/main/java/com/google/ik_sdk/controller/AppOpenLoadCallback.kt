/*
 * Forwards both load outcomes unchanged to the app's load listener and skips them when there is no
 * listener; the preload aliases reuse this class for every format.
 */
package com.google.ik_sdk.controller

import com.google.ik_sdk.callback.AdLoadResultListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKLoadAdListener

/**
 * Relays an app open load's outcome to the app's listener, which may be null.
 */
internal class AppOpenLoadCallback(private val listener: IKLoadAdListener?) : AdLoadResultListener {
    override fun onAdLoaded() {
        listener?.onAdLoaded()
    }

    override fun onAdLoadFail(error: IKAdError) {
        listener?.onAdLoadFail(error)
    }
}
