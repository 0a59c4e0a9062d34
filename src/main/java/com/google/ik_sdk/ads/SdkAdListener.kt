/*
 * Wraps an optional IKShowAdListener for one interstitial show. It adds a timeout job and failure
 * tracking, and each instance keeps a single timeoutJob.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.IKSdkOptions
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import com.google.ik_sdk.connect.CoroutineLauncher
import com.google.ik_sdk.tracking.SdkEventTracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * The app's listener of one interstitial show. With the interstitial time-out on, an ad still on
 * screen when the time-out ends reports onAdsShowTimeout; the dismiss or a failure stops it.
 */
internal class SdkAdListener(
    private val listener: IKShowAdListener?,
    private val screen: String
) {
    private var timeoutJob: Job? = null

    fun onAdsShowed() {
        listener?.onAdsShowed()
        if (IKSdkOptions.mEnableTimeOutShowInterstitialAd) {
            // Launched on the controller's main scope. The length is read from options when the
            // show starts: with 5000, the timeout is reported 5 s after onAdsShowed unless a
            // dismiss or failure comes first.
            timeoutJob = CoroutineLauncher.launch(IKSdkController.mUiScope) {
                delay(IKSdkOptions.mTimeOutShowInterstitialAd)
                listener?.onAdsShowTimeout()
            }
        }
    }

    fun onAdsDismiss() {
        timeoutJob?.cancel()
        listener?.onAdsDismiss()
    }

    fun onAdsShowFail(error: IKAdError) {
        timeoutJob?.cancel()
        listener?.onAdsShowFail(error)
        // Tracked even when the listener is null, with the error code sent as a string.
        SdkEventTracker.trackAdAction(
            "inter", "show_failed", screen,
            "error_code" to error.code.toString(), "message" to error.message
        )
    }
}
