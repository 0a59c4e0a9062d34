/*
 * A start-up step that runs as a suspend function of a scope; its one action is to set the preload
 * flag on SdkStateHolder's controller.
 */
package com.google.ik_sdk.ads

import com.google.ik_sdk.reward.SdkStateHolder
import kotlinx.coroutines.CoroutineScope

/**
 * Start-up step: turns on the rewarded preload, so a rewarded ad is loaded from the
 * "sdk_data_reward" config ahead of its first show.
 */
internal class PreloadRewardedAds : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SdkStateHolder.adController.setPreloadEnabled(true)
    }
}
