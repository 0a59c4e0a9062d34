/*
 * Suspends while the AdLoader runs its timed fallback load with the application context.
 */
package com.dortalor.sdk.ads

import android.content.Context

suspend fun initVideoCoroutine(applicationContext: Context, repository: AdLoader) {
    repository.loadFallbackWithTimeout(applicationContext)
}
