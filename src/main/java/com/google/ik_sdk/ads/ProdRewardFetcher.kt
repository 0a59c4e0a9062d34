/*
 * Reads the prod_data_reward remote config string and parses it into IKSdkProdRewardDto. If its
 * data is non-empty and an AdsManager exists, it runs DataSyncTask on the IO dispatcher. Failures
 * are captured by runCatching.
 */
package com.google.ik_sdk.ads

import com.google.ik_sdk.manager.AdsManager
import com.google.ik_sdk.manager.DataSyncTask
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun fetchProdReward() = runCatching {
    val firebaseConfigValue = RemoteConfigHolder.lazyFirebaseConfig?.getString("prod_data_reward")
    val rewardDto = SDKDataHolder.getObject(firebaseConfigValue, IKSdkProdRewardDto::class.java)

    // The separate rewardDto != null check supplies a non-null value to pass to DataSyncTask.
    if (!rewardDto?.data.isNullOrEmpty() && rewardDto != null) {
        AdsManager.getManager()?.let { adsManager ->
            withContext(Dispatchers.IO, DataSyncTask(rewardDto, adsManager))
        }
    }
}
