/*
 * Adapts AdShowListener events for an "open" format ad to an optional AdShowCallback. Progress and
 * dismissal are forwarded only when a callback exists, while a show failure is also tracked, using
 * the placement as the screen.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.google.ik_sdk.callback.AdShowCallback
import com.google.ik_sdk.callback.AdShowListener
import com.google.ik_sdk.tracking.SdkEventTracker

internal class AdShowListenerAdapter(
    private val callback: AdShowCallback?,
    private val placement: String,
) : AdShowListener {

    override fun onAdProgress(progress: Int) {
        val cb = callback ?: return
        // the callback reports the result for the "open" ad format
        cb.onAdProgress(progress, "open")
    }

    override fun onAdDismiss() {
        val cb = callback ?: return
        cb.onAdShowDismiss()
    }

    /**
     * The failure is tracked even when callback is null, sending the error code as a string
     * together with the error message.
     */
    override fun onAdShowFail(error: IKAdError) {
        callback?.onAdShowFail(error)
        SdkEventTracker.trackAdAction(
            adFormat = "open",
            adStatus = "show_failed",
            screen = placement,
            "error_code" to error.code.toString(),
            "message" to error.message
        )
    }

    /**
     * Returns at once without suspending or waiting for anything.
     */
    override suspend fun awaitAdShow() {}
}
