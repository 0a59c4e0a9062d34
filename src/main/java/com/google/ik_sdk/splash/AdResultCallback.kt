/*
 * Extends AdShowCallback with a timeout that calls the listener's onAdsShowTimeout, and sends
 * onShowFail through fail.
 */
package com.google.ik_sdk.splash

import com.google.ik_sdk.callback.AdShowCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import kotlin.jvm.internal.Ref

/**
 * The splash's first-ad show holder: a failure goes through the splash's shared fail callback,
 * which is cleared after its first use so the splash hears of one failure only.
 */
internal class AdResultCallback(
    listener: IKShowAdListener?,
    private val failCallback: Ref.ObjectRef<((IKAdError) -> Unit)?>
) : AdShowCallback(listener) {

    init {
        timeoutRef = { listener?.onAdsShowTimeout() }
    }

    fun onShowFail(error: IKAdError) = fail(error)

    override fun fail(error: IKAdError) {
        // The timeout job is cancelled first, so a failed show is not also reported as a timeout.
        timeoutJob?.cancel()
        failCallback.element?.invoke(error)
        // The callback runs before the ref is cleared, so the first failure is delivered; any
        // later call finds null and does nothing.
        failCallback.element = null
    }
}
