package com.google.ik_sdk.interstitial

import com.google.ik_sdk.callback.AdLoadResultListener
import com.google.ik_sdk.connect.AdLog
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * One instance per adapter. The counters are shared across all adapters of one batch, but the
 * continuation belongs to this adapter only.
 */
internal class InterAdLoadCallback(
    private val loadedCount: AtomicInteger,
    private val continuation: CancellableContinuation<Unit>,
    private val failCount: AtomicInteger
) : AdLoadResultListener {
    /**
     * The count goes up before resuming, so it is already set when the batch wakes and reads the
     * totals.
     */
    override fun onAdLoadFail(error: IKAdError) {
        AdLog.logDebugWithCaller("InterController_", LoadFirstAdFailLog(error))
        // Increment fail count
        failCount.incrementAndGet()
        // Check if continuation is still active before resuming
        if (continuation.isActive) {
            // Resuming a continuation twice throws, so a second callback from the same adapter is
            // only counted.
            continuation.resume(Unit)
        }
    }

    override fun onAdLoaded() {
        AdLog.logDebugWithCaller("InterController_", LoadFirstAdLoadedLog)
        // Increment load count
        loadedCount.incrementAndGet()
        // Check if continuation is still active before resuming
        if (continuation.isActive) {
            continuation.resume(Unit)
        }
    }
}
