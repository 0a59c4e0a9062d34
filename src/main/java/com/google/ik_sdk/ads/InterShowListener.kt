/*
 * Relays interstitial show events to an optional AdShowCallback. Progress reports once and clears
 * the callbacks. Dismiss resets connection state and runs the dismiss listener on the main
 * dispatcher. Failure forwards the error and records a show_failed tracking event.
 * SdkConnector.isConnecting is reset only when a holder is present.
 */
package com.google.ik_sdk.ads

import com.google.ik_sdk.callback.AdShowCallback
import com.google.ik_sdk.callback.AdShowListener
import com.google.ik_sdk.connect.AdLog
import com.google.ik_sdk.connect.CoroutineLauncher
import com.google.ik_sdk.connect.SdkConnector
import com.google.ik_sdk.splash.AdDismissCoroutine
import com.google.ik_sdk.splash.ShowTimeoutEvent
import com.google.ik_sdk.tracking.SdkEventTracker
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.IKSdkOptions
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlinx.coroutines.Dispatchers

internal class InterShowListener(
    private val showHolder: AdShowCallback?,
    private val placementId: String
) : AdShowListener {
    /**
     * Returns immediately; nothing is awaited here.
     */
    override suspend fun awaitAdShow() {
    }

    override  fun onAdProgress(progress: Int) {
        showHolder?.apply {
            progressCallback?.invoke(progress, "inter")
            // Clearing progressCallback after the first invoke means later progress events on the
            // same holder reach no callback.
            progressCallback = null
            dismissCallback = null
            // The show timeout starts only when the open-ad timeout option is enabled, and it is
            // given the holder's current timeoutRef.
            if (IKSdkOptions.mEnableTimeOutShowOpenAd) {
                CoroutineLauncher.launch(IKSdkController.mUiScope, ShowTimeoutEvent(timeoutRef))
            }
        }
        AdLog.log("CoreController_") { "onAdProgress" }
    }

    override  fun onAdDismiss() {
        AdLog.log("CoreController_") { "onAdDismiss" }
        showHolder?.apply {
            SdkConnector.isConnecting = false
            dismissCallback = null
            timeoutRef = null
            CoroutineLauncher.launch(IKSdkController.mUiScope, Dispatchers.Main) { AdDismissCoroutine(dismissListener).run() }
            // Cancelling the pending timeout job after dismissal stops the show timeout from
            // running later for an ad that is already closed.
            timeoutJob?.cancel()
        }
    }

    override  fun onAdShowFail(error: IKAdError) {
        // The error reaches the holder only when one exists, but the tracking event is sent in
        // every case, with the error code as text.
        showHolder?.fail(error)
        SdkEventTracker.trackAdAction(
            "inter",
            "show_failed",
            placementId,
            "error_code" to error.code.toString(), "message" to error.message
        )
    }
}
