/*
 * Loads all adapters concurrently and waits for every one to finish. It then clears the manager's
 * loading flag and reports one outcome to the listener. Success means at least one adapter counted
 * a loaded ad.
 */
package com.google.ik_sdk.appopen

import com.google.ik_sdk.callback.AdLoadResultListener
import com.google.ik_sdk.connect.AdLog
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import java.util.concurrent.atomic.AtomicInteger

internal suspend fun CoroutineScope.firstAdLoad(adapters: List<IKAdapterDto>, listener: AdLoadResultListener) {
    val adLoadedCount = AtomicInteger(0)
    val completionAttempts = AtomicInteger(0)

    // Each adapter gets one async child in this scope, and awaitAll returns only after every
    // loadAdapter returns, throwing if any child fails.
    adapters
        .map { adapter ->
            async {
                loadAdapter(
                    adapter,
                    this@firstAdLoad,
                    adLoadedCount,
                    completionAttempts
                )
            }
        }
        .awaitAll()

    // For example, three adapters with one counted load give 1 > 0, so onAdLoaded runs. An empty
    // list keeps 0 and reports NO_AD_FROM_SERVER.
    if (adLoadedCount.get() > 0) {
        AppOpenManager.instance.setLoading(false)
        listener.onAdLoaded()
    } else {
        AppOpenManager.instance.setLoading(false)
        listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
        com.google.ik_sdk.connect.AdLog.logDebugWithCaller(
            "AppOpenController_",
            LoadFailLog
        )
    }
}
