/*
 * Turns an AdLoadListener result into a resumed Boolean continuation: true on load, false on
 * failure, with the failure's error first stored on the AdLoader.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.model.DortaLorAdError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Callback listener cho việc load ad
 */
class AdLoadCallback(
    private val owner: AdLoader,
    private val continuation: Continuation<Boolean>
) : AdLoadListener {
    override fun onAdLoaded() {
        continuation.resume(true)
    }

    override fun onAdFailedToLoad(error: DortaLorAdError) {
        // The error is stored before resuming, so code that continues after the suspension already
        // sees it on the owner.
        owner.error = error
        continuation.resume(false)
    }
}
