/*
 * Forwards app open show events to an optional app listener. Each call uses ?., so a null listener
 * simply drops them, while show failures are still tracked.
 */
package com.google.ik_sdk.ads

import com.google.ik_sdk.tracking.SdkEventTracker
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowAdListener

/**
 * Relays an app open show to the caller's listener, which may be null, and tracks a failed show
 * under the screen.
 */
internal class AppOpenShowCallback(
    private val listener: IKShowAdListener?,
    private val screen: String
) : IKShowAdListener {
    override fun onAdsShowed() {
        listener?.onAdsShowed()
    }

    override fun onAdsShowTimeout() {
        listener?.onAdsShowTimeout()
    }

    override fun onAdsDismiss() {
        listener?.onAdsDismiss()
    }

    override fun onAdsShowFail(error: IKAdError) {
        listener?.onAdsShowFail(error)
        // Tracking runs after the listener is told, and it runs even when the listener is null;
        // the error code is sent as a string.
        SdkEventTracker.trackAdAction(
            "open", "show_failed", screen,
            "error_code" to error.code.toString(), "message" to error.message
        )
    }
}
