/*
 * Reads the banner configuration string from a JSON object and parses it into a banner DTO through
 * SDKDataHolder. It logs the parsed result. When parsing yields a DTO and an AdsManager instance
 * exists, it runs a BannerAdTask on the IO dispatcher and suspends until that task finishes.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto
import com.google.ik_sdk.connect.AdLog
import com.google.ik_sdk.manager.AdsManager
import com.google.ik_sdk.manager.BannerAdTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class BannerDataLoader(private val bannerJson: JSONObject?) {
    
    suspend fun loadBannerData(): Result<Unit> {
        // Any exception, such as JSONObject.getString throwing on a missing key, is caught and
        // returned as a failed Result instead of propagating.
        return runCatching {
            val bannerDto = SDKDataHolder.getObjectSdk(
                bannerJson?.getString("sdk_data_banner"),
                IKSdkBannerDto::class.java
            )
            AdLog.logDebug("IKRemoteDataManager_") { "sdk_data_banner=$bannerDto" }
            if (bannerDto != null) {
                // A null DTO or a null manager still ends in success with no task run.
                AdsManager.getInstance()?.let { manager ->
                    withContext(Dispatchers.IO, BannerAdTask(bannerDto, manager))
                }
            }
        }
    }
}
