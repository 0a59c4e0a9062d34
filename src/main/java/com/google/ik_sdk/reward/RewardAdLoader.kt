/*
 * Picks one ad network from a priority list, then starts that network's reward ad load and show.
 * Under a mutex from Connect, load registers three networks with Connect, selects an entry,
 * launches the matching load in the given scope, stores that job in jobRef and calls the
 * controller. The show helper then starts showReward on the main dispatcher and joins jobRef, so
 * load returns only after the load job ends and the lock is held until then. If no network
 * matches, the listener gets a NO_AD_FROM_SERVER load failure.
 */
package com.google.ik_sdk.reward

import android.app.Activity
import com.google.ik_sdk.connect.CoroutineLauncher
import com.google.ik_sdk.connect.SdkLogger
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.google.ik_sdk.callback.CallbackController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

class RewardAdLoader(
    private val priorityList: ArrayList<SDKAdPriorityDto>,
    private var jobRef: Job?,
    private val controller: CallbackController?,
    private val activity: Activity,
    private val screen: String,
    private val listener: AdsListener
) {
    suspend fun load(scope: CoroutineScope) {
        val mutex = Connect.getMutex()
        // Everything in this block, including the join on the load job, runs while the lock is
        // held, so callers that get the same mutex wait their turn.
        mutex.withLock {
            Connect.loadNetwork(priorityList, AdNetwork.AD_MOB, 8)
            Connect.loadNetwork(priorityList, AdNetwork.AD_MANAGER, 8)
            Connect.loadNetwork(priorityList, AdNetwork.AD_MAX, 8)

            // Highest ad priority group first, then the highest show priority inside it
            val topGroup = priorityList.maxByOrNull { it.adPriority }?.adPriority ?: 0
            // Example: entries (adPriority 2, show 1), (2, 5) and (1, 9) give topGroup 2, and the
            // pick is (2, 5). The filter keeps the top entry whenever the list is non-empty, so
            // the firstOrNull fallback yields null only for an empty list, which then reaches the
            // else branch.
            val priorityInfo = priorityList
                .filter { it.adPriority >= topGroup }
                .maxByOrNull { it.showPriority }
                ?: priorityList.firstOrNull()

            SdkLogger.log("RewardController_", PrioritySelectedLog)
            when (priorityInfo?.adNetwork) {
                AdNetwork.AD_MOB.value -> {
                    jobRef = scope.launch { RewardAdPlacementHolder.loadMob() }
                    controller?.processPriority()
                    showWithIk(scope)
                }
                AdNetwork.AD_MANAGER.value -> {
                    jobRef = scope.launch { RewardAdPlacementHolder.loadManager() }
                    controller?.processPriority()
                    showWithAdsVariantX(scope)
                }
                AdNetwork.AD_MAX.value -> {
                    jobRef = scope.launch { RewardAdPlacementHolder.loadMax() }
                    controller?.processPriority()
                    showWithAdsVariant(scope)
                }
                else -> {
                    SdkLogger.log("RewardController_", NoAdFromServerLog)
                    listener.onAdLoadFailed(
                        adUnit = "",
                        methodName = screen,
                        adFormat = "",
                        adError = IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER)
                    )
                }
            }
        }
    }

    private suspend fun showWithIk(scope: CoroutineScope) {
        val ikLoader = Connect.getIkValue()
        CoroutineLauncher.launch(scope, Dispatchers.Main) {
            ikLoader.showReward(listener, screen, activity)
        }
        jobRef?.join()
    }

    private suspend fun showWithAdsVariant(scope: CoroutineScope) {
        val adsValue = Connect.getAdsValue()
        // A null value skips the show but still waits on the load job.
        if (adsValue != null) {
            CoroutineLauncher.launch(scope, Dispatchers.Main) {
                adsValue.showReward(listener, screen, activity)
            }
        }
        jobRef?.join()
    }

    private suspend fun showWithAdsVariantX(scope: CoroutineScope) {
        val adsValueX = Connect.getAdsValueX()
        CoroutineLauncher.launch(scope, Dispatchers.Main) {
            adsValueX.showReward(listener, screen, activity)
        }
        jobRef?.join()
    }
}
