/*
 * Bridges one adapter's load result into a suspended loadAdapter call. The shared counters are
 * bumped before the continuation resumes, so the resumed code already sees this adapter counted. A
 * loaded ad bumps both counters and a failure bumps only completedCount, so adLoadedCount never
 * exceeds completedCount; for example, three adapters with one failure end at 2 and 3.
 */
package com.google.ik_sdk.appopen

import com.google.ik_sdk.callback.AdLoadResultListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.google.ik_sdk.connect.AdLog
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume

/**
 * Counts one adapter's outcome and resumes loadAdapter; a second report from the same adapter is
 * ignored.
 */
internal class AdapterLoadCallback(
    private val adLoadedCount: AtomicInteger,
    private val continuation: CancellableContinuation<Unit>,
    private val completedCount: AtomicInteger
) : AdLoadResultListener {

    override fun onAdLoaded() {
        if (!continuation.isActive) return
        adLoadedCount.incrementAndGet()
        completedCount.incrementAndGet()
        continuation.resume(Unit)
    }

    override fun onAdLoadFail(error: IKAdError) {
        if (!continuation.isActive) return
        AdLog.logDebugWithCaller("AppOpenController_", LoadFailedLog(error))
        completedCount.incrementAndGet()
        continuation.resume(Unit)
    }
}
