/*
 * Bridges a network's show events for one app open ad into AppOpenManager's shared isShowing flag
 * and the caller's AdShowListener. Every show, close or error event first cancels whatever job
 * jobRef holds, so the flow's guard cannot act after the ad has been shown, closed or has failed.
 * Load and click events are ignored.
 */
package com.google.ik_sdk.appopen

import android.app.Activity
import com.google.ik_sdk.callback.AdEventReporter
import com.google.ik_sdk.callback.AdShowListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

/**
 * Receives a network's show events for one app open ad. jobRef is read at each event, so the
 * flow's guard job is cancelled even when it was stored after this listener was built.
 */
internal class AdListener(
    private val jobRef: Ref.ObjectRef<Job?>,
    private val callback: AdShowListener?,
    activity: Activity
) : AdEventReporter() {

    override fun reportAdLoad(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {}

    override fun reportAdClick(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {}

    /**
     * The shown event: marks the app open ad as on screen before the listener hears of it.
     */
    override fun reportAdRewardIndex(adNetworkName: String, screen: String, scriptName: String, value: Int, adUUID: String) {
        jobRef.element?.cancel()
        AppOpenManager.isShowing = true
        callback?.onAdProgress(value)
    }

    /**
     * The ad is gone: the next one starts loading once the listener has been told.
     */
    override fun reportAdClose(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        AppOpenManager.isShowing = false
        jobRef.element?.cancel()
        callback?.onAdDismiss()
        AppOpenManager.setPreloadEnabled(true)
    }

    /**
     * A failed show clears isShowing and cancels the guard just as a close does, but unlike
     * reportAdClose it does not call setPreloadEnabled(true).
     */
    override fun reportAdError(adNetworkName: String, screen: String, scriptName: String, error: IKAdError) {
        AppOpenManager.isShowing = false
        jobRef.element?.cancel()
        callback?.onAdShowFail(error)
    }
}
