/*
 * Picks one ad network and shows an app open ad on it, while holding a shared mutex from
 * AppOpenManager. run first asks adManager to load all four networks, then chooses an entry from
 * adPriorities and stores a launched job in jobRef. For the chosen network, it waits on adHandler
 * when one is given, then starts that network's controller showAd on the main dispatcher. An
 * unknown network, or a missing MAX controller, is reported to the listener as a no-ad error. The
 * mutex is released only after the jobRef job joins, so overlapping run calls are serialized.
 */
package com.google.ik_sdk.appopen

import android.app.Activity
import com.google.ik_sdk.callback.AdShowListener
import com.google.ik_sdk.connect.CoroutineLauncher
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.google.ik_sdk.connect.AdLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlin.jvm.internal.Ref

internal class AppOpenAdFlow(
    private val adPriorities: ArrayList<SDKAdPriorityDto>,
    private val jobRef: Ref.ObjectRef<Job?>,
    private val adHandler: AdShowListener?,
    private val activity: android.app.Activity,
    private val placementId: String,
    private val listener: AdListener,
    private val adManager: AppOpenManager,
) {

    /**
     * Suspends until AppOpenManager.mutex() is free, and keeps it for loading, selection and the
     * join at the end.
     */
    @Suppress("LongMethod", "NestedBlockDepth")
    suspend fun run(scope: CoroutineScope) {
        AppOpenManager.mutex().withLock {
            adManager.loadForNetwork(adPriorities, AdNetwork.AD_MOB, 4)
            adManager.loadForNetwork(adPriorities, AdNetwork.AD_MANAGER, 4)
            adManager.loadForNetwork(adPriorities, AdNetwork.AD_MAX, 4)
            adManager.loadForNetwork(adPriorities, AdNetwork.AD_IK, 4)

            // Among the entries with the highest ad priority, pick the one with the highest show priority
            val maxPriority = adPriorities.maxByOrNull { it.adPriority }
            // An empty adPriorities gives 0 here, the filter finds nothing and firstOrNull is
            // null, so the when falls to reportNoAd.
            val maxPriorityInt = maxPriority?.adPriority ?: 0
            // Example with (adPriority, showPriority) A(2,1), B(2,5), C(1,9): the top adPriority
            // is 2, the filter keeps A and B, and B wins on showPriority 5.
            val highestPriorityNetwork = adPriorities.filter { it.adPriority >= maxPriorityInt }
                .maxByOrNull { it.showPriority }
                ?: adPriorities.firstOrNull()
            val network = highestPriorityNetwork?.adNetwork
            // Set before any branch runs, because the join below waits on this job and not on the
            // show coroutines.
            jobRef.element = scope.launch {
                delayCoroutine()
            }

            AdLog.d("AppOpenController_", ShowAdShowTag)
            when (network) {
                AdNetwork.AD_MOB.value -> {
                    if (adHandler != null) {
                        // Runs before the show is launched and while the lock is still held.
                        adHandler.awaitAdShow()
                    }
                    val controller = AppOpenManager.adMobController
                    // Launched in scope rather than awaited, so run does not wait for showAd
                    // itself.
                    CoroutineLauncher.launch(scope, Dispatchers.Main) {
                        controller.showAd(listener, placementId, activity)
                    }
                }
                AdNetwork.AD_MANAGER.value -> {
                    if (adHandler != null) {
                        adHandler.awaitAdShow()
                    }
                    val controller = AppOpenManager.adManagerController
                    CoroutineLauncher.launch(scope, Dispatchers.Main) {
                        controller.showAd(listener, placementId, activity)
                    }
                }
                AdNetwork.AD_IK.value -> {
                    if (adHandler != null) {
                        adHandler.awaitAdShow()
                    }
                    AppOpenManager.ikController.value?.let { controller ->
                        CoroutineLauncher.launch(scope, Dispatchers.Main) {
                            controller.showAd(listener, placementId, activity)
                        }
                    }
                }
                AdNetwork.AD_MAX.value -> {
                    if (adHandler != null) {
                        adHandler.awaitAdShow()
                    }
                    AppOpenManager.maxController.value?.let { controller ->
                        CoroutineLauncher.launch(scope, Dispatchers.Main) {
                            // This controller's showAd takes no activity; reportNoAd runs when
                            // maxController.value is null.
                            controller.showAd(listener, placementId)
                        }
                    } ?: reportNoAd()
                }
                else -> reportNoAd()
            }

            // The lock stays held until the launched job has finished
            jobRef.element?.join()
        }
    }

    /** Tells the listener that no network can show an app open ad here. */
    private fun reportNoAd() {
        // Uses NO_AD_FROM_SERVER as the error code, with empty strings for the first and third
        // arguments.
        listener.reportAdError(
            "",
            placementId,
            "",
            IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER)
        )
        AdLog.d("AppOpenController_", ShowAdFailLog)
    }
}
