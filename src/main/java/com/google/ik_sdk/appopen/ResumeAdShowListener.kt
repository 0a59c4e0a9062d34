/*
 * Turns the show events of one resume ad into calls on its host activity and on the app's
 * callback. Dismissal and failure both finish the host first and then end with onShowAdComplete,
 * so the app hears one completion either way. A timeout reaches only the app and leaves the host
 * open.
 */
package com.google.ik_sdk.appopen

import com.dortalor.android.sdk.activity.IkmOpenAdActivity
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKAppOpenAdCallback
import com.dortalor.android.sdk.listener.pub.IKShowAdListener

/**
 * Reports a resume ad's show to the app's IKAppOpenAdCallback, which may be null, and closes the
 * ad's host once the ad is gone.
 */
internal class ResumeAdShowListener(
    private val callback: IKAppOpenAdCallback?,
    private val host: IkmOpenAdActivity
) : IKShowAdListener {
    override fun onAdsShowed() {
        host.onAdShowed()
    }

    override fun onAdsShowTimeout() {
        callback?.onAdsShowTimeout()
    }

    override fun onAdsDismiss() {
        host.onAdFinished()
        callback?.onAdDismiss()
        callback?.onShowAdComplete()
    }

    override fun onAdsShowFail(error: IKAdError) {
        host.onAdFinished()
        callback?.onShowAdFail()
        callback?.onShowAdComplete()
    }
}
