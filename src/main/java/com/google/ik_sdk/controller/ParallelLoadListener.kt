package com.google.ik_sdk.controller

import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.callback.AdLoadResultListener
import com.google.ik_sdk.connect.CoroutineLauncher
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * Per-adapter listener for parallel ad loading. Tracks completion count via [counter]
 * and determines when ALL adapters are done; earlier completions signal readiness only.
 */
internal class ParallelLoadListener(
    private val counter: Ref.IntRef,
    private val total: Int,
    private val queue: IkAdLoader,
    private val listener: AdLoadResultListener,
    private val adUnit: IKAdUnitDto,
    private val scope: CoroutineScope,
) : AdLoadListener {

    override fun onAdLoaded(adNetwork: String, ad: IKSdkBaseLoadedAd) {
        CoroutineLauncher.launch(scope) {
            // Caching runs in a launched coroutine, so this ad may not be in adQueue yet when the
            // checks below run.
            queue.cacheLoadedAd(ad)
        }
        queue.log("FP Loaded p=${adUnit.adPriority}")

        // Every callback adds one, so only the last adapter to report reaches total; listener may
        // get onAdLoaded more than once.
        counter.element++
        if (counter.element == total) {
            // All adapters done: signal readiness
            listener.onAdLoaded()
        } else {
            // Signal readiness only if a higher-priority ad is already cached
            val myIdx = queue.adQueue.indexOfFirst { it.unitId == adUnit.adUnitId }
            // An absent unit gives index -1, so the range is empty and nothing is signalled.
            if ((0 until myIdx).any { queue.adQueue.getOrNull(it)?.loadedAd != null }) {
                listener.onAdLoaded()
            }
        }
    }

    override fun onAdLoadFail(adNetwork: String, error: IKAdError) {
        counter.element++
        if (counter.element == total) {
            // On the last callback a failure still counts as success if any entry has a cached ad.
            val highPriorityAd = queue.adQueue.firstOrNull { it.loadedAd != null }
            if (highPriorityAd != null) listener.onAdLoaded()
            else listener.onAdLoadFail(error)
        } else {
            // Signal readiness if higher-priority adapters already have a cached ad
            val myIdx = queue.adQueue.indexOfFirst { it.unitId == adUnit.adUnitId }
            if ((0 until myIdx).any { queue.adQueue.getOrNull(it)?.loadedAd != null }) {
                listener.onAdLoaded()
            }
        }
        // Logging errors are swallowed so they cannot break the callback.
        runCatching { queue.log("FP Fail p=${adUnit.adPriority},$error") }
    }
}
