/*
 * Suspends the calling coroutine for 1000 ms without blocking its thread.
 */
package com.google.ik_sdk.interstitial

import kotlinx.coroutines.delay

internal suspend fun dataTimeoutTask() {
    delay(1000)
}
