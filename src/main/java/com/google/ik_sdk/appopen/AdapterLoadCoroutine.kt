/*
 * Starts one adapter's load and suspends until the continuation handed to AdapterLoadCallback is
 * resumed. The loader is picked by the adapter's ad network. The shared counters also go to that
 * callback, which is how the caller later counts loaded and completed adapters.
 */
package com.google.ik_sdk.appopen

import com.google.ik_sdk.connect.AdLog
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicInteger

internal suspend fun loadAdapter(
    adapter: IKAdapterDto,
    coroutineScope: CoroutineScope,
    adLoadedCount: AtomicInteger,
    completedCount: AtomicInteger
) {
    suspendCancellableCoroutine<Unit> { continuation ->
        val adListener = AdapterLoadCallback(
            adLoadedCount,
            continuation,
            completedCount
        )

        AdLog.logDebugWithCaller(
            "AppOpenController_",
            LoadAdTag
        )

        // A network value matching no branch starts no load, so no loader receives the callback.
        when (adapter.adNetwork) {
            AdNetwork.AD_MOB.value -> {
                AppOpenManager.admobLoader().loadAd(coroutineScope, adapter, adListener)
            }

            AdNetwork.AD_MANAGER.value -> {
                AppOpenManager.adManagerLoader().loadAd(coroutineScope, adapter, adListener)
            }

            AdNetwork.AD_IK.value -> {
                // The IK and MAX loaders are nullable, and a null value skips the load by the safe
                // call.
                AppOpenManager.ikLoaderLazy.value?.loadAd(coroutineScope, adapter, adListener)
            }

            AdNetwork.AD_MAX.value -> {
                AppOpenManager.maxLoaderLazy.value?.loadAd(coroutineScope, adapter, adListener)
            }
        }
    }
}
