/*
 * Reacts to a Firebase Remote Config update that lists the reward key among its updated keys. It
 * parses that key's value from the holder's lazy config into a reward DTO, then runs a
 * RewardAdTask on the IO dispatcher with the current AdsManager.
 */
package com.google.ik_sdk.ads

import com.google.firebase.remoteconfig.ConfigUpdate
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto
import com.google.ik_sdk.manager.AdsManager
import com.google.ik_sdk.manager.RewardAdTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RewardConfigUpdateHandler(
    private val configUpdate: ConfigUpdate
) {
    
    suspend fun handleConfigUpdate(): Result<Unit> {
        // Exceptions become a failed Result. When the key is absent, the DTO is null or no manager
        // exists, the result is success with no task run.
        return runCatching {
            if (configUpdate.updatedKeys.contains("sdk_data_reward")) {
                val rewardDto = SDKDataHolder.getObjectSdk(
                    RemoteConfigHolder.lazyFirebaseConfig?.getString("sdk_data_reward"),
                    IKSdkRewardDto::class.java
                )
                if (rewardDto != null) {
                    AdsManager.getInstance()?.let { manager ->
                        withContext(Dispatchers.IO, RewardAdTask(rewardDto, manager))
                    }
                }
            }
        }
    }
}
