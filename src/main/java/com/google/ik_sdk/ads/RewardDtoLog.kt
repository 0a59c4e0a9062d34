/*
 * Lazily built log line that reports only whether a reward config is present, not what it
 * contains.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto

internal class RewardDtoLog(private val reward: IKSdkRewardDto?): () -> String {
    override fun invoke(): String = "getDefaultXml_ sdkReward=${reward != null}"
}
