/*
 * Wraps another AdShowListener; the caller chooses the thread through the Handler it passes.
 */
package com.google.ik_sdk.ads

import android.os.Handler
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.google.ik_sdk.callback.AdShowListener

/**
 * Passes an interstitial's show events to [listener] on the handler's thread.
 */
internal class InterShowCallback(
    private val handler: Handler,
    private val listener: AdShowListener
) : AdShowListener {
    /**
     * This one is not posted; it suspends in the caller's coroutine.
     */
    override suspend fun awaitAdShow() = listener.awaitAdShow()
    /**
     * Posted events join the handler's queue and run in the order they were received.
     */
    override fun onAdProgress(progress: Int) { handler.post { listener.onAdProgress(progress) } }
    override fun onAdDismiss() { handler.post { listener.onAdDismiss() } }
    override fun onAdShowFail(error: IKAdError) { handler.post { listener.onAdShowFail(error) } }
}
