/*
 * A coroutine body that waits IKSdkOptions.mTimeOutShowOpenAd milliseconds, read when it starts,
 * and then runs the callback if one was given.
 */
package com.google.ik_sdk.splash

import com.dortalor.android.sdk.IKSdkOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Started when a full-screen ad shows: once the open-ad show timeout has passed, reports the
 * timeout. Cancelling the job on dismiss stops it.
 */
internal class ShowTimeoutEvent(private val onTimeout: (() -> Unit)?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(IKSdkOptions.mTimeOutShowOpenAd)
        // With a null callback, the whole wait ends with no effect.
        onTimeout?.invoke()
    }
}
