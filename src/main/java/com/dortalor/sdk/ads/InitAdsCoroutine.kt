/*
 * Suspends while the AdLoader runs its timed load with the application context.
 */
package com.dortalor.sdk.ads

import android.content.Context

suspend fun initAdsCoroutine(
    applicationContext: Context,
    repository: AdLoader
) {
    repository.loadWithTimeout(applicationContext)
}
