/*
 * Turns the show-time events of one interstitial ad into presenter reports, listener calls and
 * preload decisions. Each event is forwarded to the matching InterAdPresenter report method.
 * Close, reward-index and error events also set InterAdPresenter.isPreloadEnabled and cancel the
 * job held in jobRef. That job is read when the event fires, so it may be stored after this object
 * is built. A reward-index event can start a new InterAdPresenter.loadAd for the same screen, and
 * so can an error event when the fail dialog is enabled, but only if preloading is on both
 * globally and for this show.
 */
package com.google.ik_sdk.interstitial

import android.app.Activity
import com.google.ik_sdk.callback.AdEventReporter
import com.google.ik_sdk.callback.AdShowListener
import com.google.ik_sdk.connect.AdLog
import com.google.ik_sdk.connect.CoroutineLauncher
import com.google.ik_sdk.controller.BaseAdController
import com.dortalor.android.sdk.IKSdkOptions
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

internal class InterAdShowCallback(
    private val jobRef: Ref.ObjectRef<Job?>,
    private val callback: AdShowListener?,
    private val shouldPreload: Boolean,
    private val showFailDialog: Boolean,
    private val activity: Activity
) : AdEventReporter() {
    override fun reportAdLoad(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        InterAdPresenter.reportAdLoad(adNetworkName, screen, scriptName, adUUID)
    }

    override fun reportAdClose(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        // Closing switches preloading off; in this class only reportAdRewardIndex sets it back to
        // true.
        InterAdPresenter.isPreloadEnabled = false
        InterAdPresenter.cancelJob(jobRef.element)
        InterAdPresenter.reportAdClose(adNetworkName, screen, scriptName, adUUID)
        callback?.onAdDismiss()
    }

    override fun reportAdClick(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        InterAdPresenter.reportAdClick(adNetworkName, screen, scriptName, adUUID)
    }

    override fun reportAdRewardIndex(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        value: Int,
        adUUID: String
    ) {
        InterAdPresenter.isPreloadEnabled = true
        AdLog.logDebugWithCaller("InterController_", ShowAdShownLog)
        AdLog.logDebugWithCaller("InterController_", ShowAdShownCallbackLog)
        InterAdPresenter.cancelJob(jobRef.element)
        callback?.onAdProgress(value)
        InterAdPresenter.reportAdRewardIndex(adNetworkName, screen, scriptName, value, adUUID)
        // Enable preloading for next ad if conditions are met
        if (IKSdkOptions.enablePreloadInterAd && shouldPreload) {
            InterAdPresenter.loadAd(screen, PreloadAdCallback())
        }
    }

    override fun reportAdError(adNetworkName: String, screen: String, scriptName: String, error: IKAdError) {
        InterAdPresenter.isPreloadEnabled = false
        AdLog.logDebugWithCaller("InterController_", ShowFailLogEvent(error))
        InterAdPresenter.cancelJob(jobRef.element)
        InterAdPresenter.reportAdError(adNetworkName, screen, scriptName, error)
        if (showFailDialog) {
            // The dialog is launched on the main dispatcher in the presenter scope, so this method
            // returns before the dialog appears and the preload below starts without waiting for
            // it.
            CoroutineLauncher.launch(InterAdPresenter.scope, Dispatchers.Main) {
                InterAdPresenter.showAdFailDialog(activity, error, callback)
            }
            // Enable preloading for next ad if conditions are met (regardless of dialog result)
            if (IKSdkOptions.enablePreloadInterAd && shouldPreload) {
                InterAdPresenter.loadAd(screen, PreloadAdFailCallback())
            }
        } else {
            // Without the dialog, the listener hears of the failure directly, and no preload is
            // started on this path.
            callback?.onAdShowFail(error)
        }
    }
}
