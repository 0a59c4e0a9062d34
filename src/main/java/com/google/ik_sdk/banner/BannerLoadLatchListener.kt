package com.google.ik_sdk.banner

import com.google.ik_sdk.callback.AdLoadResultListener
import com.google.ik_sdk.connect.AdLog
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Records the outcome of a load attempt in [loadResult] and releases [latch]
 * once the attempt succeeds or fails.
 */
internal class BannerLoadLatchListener(
    private val loadResult: AtomicBoolean,
    private val latch: CountDownLatch
) : AdLoadResultListener {

    /**
     * Each callback counts down once; with a count of 1 the first outcome releases waiters.
     */
    override fun onAdLoadFail(error: IKAdError) {
        AdLog.logDebugWithCaller("BannerController", BannerLoadFailLog(error))
        // Set before countDown so a thread leaving await sees this result.
        loadResult.set(false)
        latch.countDown()
    }

    override fun onAdLoaded() {
        AdLog.logDebugWithCaller("BannerController", PreloadLoadedLog)
        loadResult.set(true)
        latch.countDown()
    }
}
