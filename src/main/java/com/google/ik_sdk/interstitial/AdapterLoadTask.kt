package com.google.ik_sdk.interstitial

import com.google.ik_sdk.connect.AdLog
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class AdapterLoadTask(
    private val adapter: IKAdapterDto,
    private val counter: AtomicInteger
) {
    /**
     * Suspends until the callback resumes the continuation; `this` is the receiver scope, handed
     * to each loader.
     */
    suspend fun CoroutineScope.load() {
        AdLog.logDebugWithCaller("InterController_", LoadFirstAdInnerLoadAdLog)
        suspendCancellableCoroutine { continuation ->
            val callback = AdapterResultCallback(counter, continuation)
            // The network is matched against each AdNetwork constant's `value`; an adapter with
            // any other network gets no loader call and ends at once.
            when (adapter.adNetwork) {
                AdNetwork.AD_MOB.value -> {
                    AdLoadChecker.adMobLoader().loadAd(this, adapter, callback)
                }

                AdNetwork.AD_MANAGER.value -> {
                    AdLoadChecker.adManagerLoader().loadAd(this, adapter, callback)
                }

                AdNetwork.AD_IK.value -> {
                    // ikLoader() may be null, and then no load is started and the task ends.
                    AdLoadChecker.ikLoader()?.loadAd(this, adapter, callback) ?: continuation.resume(Unit)
                }

                else -> continuation.resume(Unit)
            }
        }
    }
}
