/*
 * Every accessor returns RewardController. With ignoreShowing false, isAdReady also needs
 * isShowing to be false; with true, it is just isRewardReady.
 */
package com.google.ik_sdk.reward

/**
 * What the rest of the SDK asks of rewarded ads; the work is [RewardController]'s.
 */
internal object SdkStateHolder {
    val instance get() = this
    val adController get() = RewardController
    val rewardController get() = RewardController
    val state get() = RewardController

    suspend fun isAdReady(ignoreShowing: Boolean): Boolean =
        (ignoreShowing || !RewardController.isShowing) && RewardController.isRewardReady
}
