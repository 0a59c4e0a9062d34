/*
 * Runs the ads startup sequence: loading the first ad in the background, initializing the cache
 * and registering activities, launching two tasks on the shared main scope, and finally recording
 * the rewarded flag.
 */
package com.google.ik_sdk.ads

import android.content.Context
import com.google.ik_sdk.connect.AdLog
import com.google.ik_sdk.connect.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdsStartupTask(
    private val adManager: AdCache,
    private val context: Context,
    private val enableRewarded: Boolean
) {

    suspend operator fun invoke() {
        // Suspends until FirstAdLoader finishes on Dispatchers.Default, so initialize below runs
        // only after it.
        withContext(Dispatchers.Default) { FirstAdLoader(adManager).run() }

        adManager.initialize()

        // handle contain ad activity
        adManager.addContainAdActivity()

        val scope = RemoteConfigHolder.mainScope
        AdLog.logDebugWithCaller("IKRemoteDataManager_", AdsInitLog)
        CoroutineLauncher.launch(scope, PreloadRewardedAds())
        CoroutineLauncher.launch(scope, MapAdsTask(context))

        // Rewarded ad setup
        adManager.apply {
            mEnableRewarded = enableRewarded
        }

    }
}
