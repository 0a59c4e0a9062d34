/*
 * Loads the "sdk_data_banner" remote config value, parses it into a banner DTO and runs
 * BannerAdTask with that DTO and the AdsManager instance on the IO dispatcher.
 */
package com.google.ik_sdk.ads

import com.google.ik_sdk.manager.AdsManager
import com.google.ik_sdk.manager.BannerAdTask
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BannerConfigLoader {
    suspend fun load() = runCatching {
        val config = RemoteConfigHolder.lazyFirebaseConfig
        val json = config?.getString("sdk_data_banner")
        val cfg = SDKDataHolder.getObjectSdk(json, IKSdkBannerDto::class.java)
        // A null parse result or no AdsManager instance ends the load without running the task.
        if (cfg != null) {
            val manager = AdsManager.getInstance()
            if (manager != null) {
                withContext(Dispatchers.IO, BannerAdTask(cfg, manager))
            }
        }
    }
}
