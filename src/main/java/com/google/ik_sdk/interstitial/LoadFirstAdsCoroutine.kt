/*
 * Loads interstitial ads from every adapter in parallel, then reports one combined result. Each
 * adapter gets its own async child in the receiver scope, which suspends until an
 * InterAdLoadCallback resumes it and bumps the shared loadedCount or failCount. Adapters whose
 * loader is null or whose network is unknown resume at once without counting. After awaitAll, one
 * or more loads leads to onAdLoaded, and otherwise onAdLoadFail with NO_AD_FROM_SERVER; both paths
 * clear InterAdPresenter.isRetryEnabled.
 */
package com.google.ik_sdk.interstitial

import com.google.ik_sdk.callback.AdLoadResultListener
import com.google.ik_sdk.connect.AdLog
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal suspend fun CoroutineScope.loadFirstAdsCoroutine(
    adapterList: MutableList<IKAdapterDto>,
    callback: AdLoadResultListener
) {
    val loadedCount = AtomicInteger(0)
    // Create an atomic counter to track fails
    val failCount = AtomicInteger(0)
    // An empty adapterList creates no children, so awaitAll returns at once and the caller
    // receives the NO_AD_FROM_SERVER failure. For example, three adapters where one loads and two
    // fail end with loadedCount 1, so onAdLoaded is called.
    val deferredList = adapterList.map { item ->
        async {
            AdLog.logDebugWithCaller("InterController_", LoadFirstAdStartLog)
            // The continuation resumes only through the callback or the null and unknown-network
            // branches below. A loader that never calls back leaves this child, and so awaitAll,
            // suspended unless the scope is cancelled.
            suspendCancellableCoroutine<Unit> { cont ->
                val currentCallback = InterAdLoadCallback(loadedCount, cont, failCount)
                // Load the ad
                when (item.adNetwork) {
                    AdNetwork.AD_MOB.value -> {
                        InterAdPresenter.getAdMobController()
                            .loadAdSequentially(this@loadFirstAdsCoroutine, item, currentCallback)
                    }

                    AdNetwork.AD_MANAGER.value -> {
                        InterAdPresenter.getAdManagerController()
                            .loadAdSequentially(this@loadFirstAdsCoroutine, item, currentCallback)
                    }

                    AdNetwork.AD_MAX.value -> {
                        // When the loader is null, the child resumes at once without touching
                        // either counter; the FairBid and IK branches below do the same.
                        InterAdPresenter.maxAdLoader.value?.loadAdSequentially(this@loadFirstAdsCoroutine, item, currentCallback)
                            ?: cont.resume(Unit)
                    }

                    AdNetwork.AD_FAIR_BID.value -> {
                        InterAdPresenter.fairBidAdLoader.value?.loadAdSequentially(this@loadFirstAdsCoroutine, item, currentCallback)
                            ?: cont.resume(Unit)
                    }

                    AdNetwork.AD_IK.value -> {
                        InterAdPresenter.getIkAdLoader()
                            ?.loadAdSequentially(this@loadFirstAdsCoroutine, item, currentCallback) ?: cont.resume(Unit)
                    }

                    else -> cont.resume(Unit)
                }
            }
        }
    }
    // Wait for all deferred tasks to complete
    deferredList.awaitAll()
    // Evaluate loading results
    if (loadedCount.get() > 0) {
        // At least one ad loaded successfully
        InterAdPresenter.isRetryEnabled = false
        callback.onAdLoaded()
        AdLog.logDebugWithCaller("InterController_", LoadFirstAdsSuccessLog)
    } else {
        // No ads loaded successfully
        InterAdPresenter.isRetryEnabled = false
        callback.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
        AdLog.logDebugWithCaller("InterController_", LoadFirstAdsNoAdLog)
    }
}
