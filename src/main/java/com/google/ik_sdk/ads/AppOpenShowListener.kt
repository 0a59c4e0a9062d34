/*
 * Adapts the internal AdShowListener events of an app open show to the app's IKShowAdListener. It
 * adds an optional timeout job, launched on AppOpenManager's scope, which reports onAdsShowTimeout
 * unless a dismiss or a failure cancels it first.
 */
package com.google.ik_sdk.ads

import com.google.ik_sdk.appopen.AppOpenManager
import com.google.ik_sdk.callback.AdShowListener
import com.google.ik_sdk.connect.CoroutineLauncher
import com.google.ik_sdk.splash.ShowTimeoutEvent
import com.dortalor.android.sdk.IKSdkOptions
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import kotlinx.coroutines.Job

/**
 * Turns a network's show events into IKShowAdListener calls. With the open-ad timeout on, an ad
 * still on screen when the timeout ends is reported as timed out.
 */
internal class AppOpenShowListener(private val listener: IKShowAdListener) : AdShowListener {
    /**
     * Set on a progress event while the open-ad timeout option is on; dismiss and failure cancel
     * it.
     */
    private var timeoutJob: Job? = null

    /**
     * Returns at once; this listener has nothing to wait for.
     */
    override suspend fun awaitAdShow() {}

    override fun onAdProgress(progress: Int) {
        // Any progress value counts as the ad having shown, so the app hears onAdsShowed on every
        // progress call.
        listener.onAdsShowed()
        if (IKSdkOptions.mEnableTimeOutShowOpenAd) {
            // The option is read when the show begins, so changing it later does not affect a show
            // already running.
            timeoutJob = CoroutineLauncher.launch(AppOpenManager.scope, ShowTimeoutEvent { listener.onAdsShowTimeout() })
        }
    }

    override fun onAdDismiss() {
        timeoutJob?.cancel()
        listener.onAdsDismiss()
    }

    override fun onAdShowFail(error: IKAdError) {
        timeoutJob?.cancel()
        listener.onAdsShowFail(error)
    }
}
