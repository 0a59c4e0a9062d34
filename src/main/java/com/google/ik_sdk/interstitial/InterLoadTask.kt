/*
 * Runs one interstitial load pass for a label. After the premium check and AdLoadChecker's
 * preconditions, it loads every enabled adapter with that label, in comparator order, as
 * concurrent AdapterLoadTasks that share one AtomicInteger. Once all of them finish, that count
 * picks onAdLoaded or a NO_AD_FROM_SERVER failure. It returns false only on the premium and
 * no-adapter failures.
 */
package com.google.ik_sdk.interstitial

import com.google.ik_sdk.connect.AdLog
import com.google.ik_sdk.connect.PremiumChecker
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class InterLoadTask(
    private val callback: InterLoadCallback,
    private val label: String
) {
    suspend fun CoroutineScope.load(): Boolean {
        if (!PremiumChecker.isPremium()) {
            callback.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            AdLog.logDebugWithCaller("InterController_", LoadFirstAdsPremiumFailLog)
            return false
        }

        AdLoadChecker.awaitPreconditions()
        val baseDto = AdLoadChecker.baseDto ?: return true
        val adapters = baseDto.adapters
            ?.filter { it.enable && it.label == label }
            ?.sortedWith(AdapterPriorityComparator())
        if (adapters.isNullOrEmpty()) {
            callback.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            AdLog.logDebugWithCaller("InterController_", LoadFirstAdsNoDataFailTrace)
            return false
        }

        AdLog.logDebugWithCaller(
            "InterController_",
            LoadFirstAdsInnerMarker
        )

        // Load every matching adapter in parallel and wait for all of them to finish.
        val counter = AtomicInteger(0)
        // Each async block is a child of the receiver scope, and inside apply, load() takes that
        // block's scope as its CoroutineScope receiver.
        val tasks = adapters.map { adapter ->
            async {
                AdapterLoadTask(adapter, counter).apply { load() }
            }
        }
        tasks.awaitAll()

        // Example: with three adapters, a counter that ends at 1 reports onAdLoaded, and a counter
        // left at 0 takes the failure branch.
        if (counter.get() > 0) {
            AdLoadChecker.setLoading(false)
            callback.onAdLoaded()
            AdLog.logDebugWithCaller(
                "InterController_",
                LoadFirstAdInnerLoadedLog
            )
        } else {
            AdLoadChecker.setLoading(false)
            callback.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
            AdLog.logDebugWithCaller(
                "InterController_",
                LoadFirstAdInnerNoAdLog
            )
        }
        return true
    }
}
