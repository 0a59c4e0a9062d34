/*
 * Waits in the calling coroutine, so cancelling the job during the wait skips the preload; a delay
 * of zero or less turns the preload on at once.
 */
package com.google.ik_sdk.ads

import com.google.ik_sdk.appopen.AppOpenManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * After a failed first ad, waits [delayMillis] and then starts the app open load again, so a
 * resume ad can be ready later in the session.
 */
internal class ResetStateTask(private val delayMillis: Long) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMillis)
        AppOpenManager.setPreloadEnabled(true)
    }
}
