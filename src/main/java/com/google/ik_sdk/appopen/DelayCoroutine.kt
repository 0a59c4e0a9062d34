/*
 * Suspends the calling coroutine for one second without blocking its thread.
 */
package com.google.ik_sdk.appopen

import kotlinx.coroutines.delay

internal suspend fun delayCoroutine() {
    delay(1000L)
}
