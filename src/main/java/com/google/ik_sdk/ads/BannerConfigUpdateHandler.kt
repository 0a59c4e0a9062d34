/*
 * Reacts to a remote config update; only when "sdk_data_banner" is among the updated keys does it
 * re-read that value, parse it and run BannerAdTask on the IO dispatcher, following the same steps
 * as BannerConfigLoader.
 */
package com.google.ik_sdk.ads

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.ik_sdk.manager.AdsManager
import com.google.ik_sdk.manager.BannerAdTask
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BannerConfigUpdateHandler(
    private val configUpdate: ConfigUpdate
) {
    /**
     * Errors, cancellation included, come back inside the returned Result and are not thrown.
     */
    suspend fun handle() = runCatching {
        // If other keys changed but this one did not, the handler does nothing and returns a
        // successful Result.
        if (configUpdate.updatedKeys.contains("sdk_data_banner")) {
            val config = RemoteConfigHolder.lazyFirebaseConfig
            val json = config?.getString("sdk_data_banner")
            val cfg = SDKDataHolder.getObjectSdk(json, IKSdkBannerDto::class.java)
            if (cfg != null) {
                val manager = AdsManager.getInstance()
                if (manager != null) {
                    withContext(Dispatchers.IO, BannerAdTask(cfg, manager))
                }
            }
        }
    }
}
