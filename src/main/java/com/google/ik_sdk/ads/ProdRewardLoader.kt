/*
 * Reads "prod_data_reward" from the given JSON, parses it into a reward DTO and logs it. When the
 * list is non-empty, it passes the DTO and the ads client to DataSyncTask on the IO dispatcher.
 * Errors end up in the returned Result.
 */
package com.google.ik_sdk.ads

import com.google.ik_sdk.connect.AdLog
import com.google.ik_sdk.g.AdsManager
import com.google.ik_sdk.g.DataSyncTask
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ProdRewardLoader(private val configJson: JSONObject?) {

    suspend fun run(): Result<Unit> {
        return runCatching {
            // A missing key makes getString throw, which becomes a failure; a null configJson
            // gives null instead.
            val json = configJson?.getString("prod_data_reward")
            val parsed = SDKDataHolder.getObject(json, IKSdkProdRewardDto::class.java)

            AdLog.d("IKRemoteDataManager_", RewardLogLambda(parsed))

            val list = parsed?.data
            if (list != null && list.isNotEmpty() && parsed != null) {
                // A null client skips the sync silently.
                AdsManager.getClient()?.run {
                    withContext(Dispatchers.IO) {
                        DataSyncTask(parsed, this@run).run()
                    }
                }
            }
        }
    }
}
