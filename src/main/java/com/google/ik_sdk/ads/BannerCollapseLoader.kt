/*
 * Parses the banner-collapse settings found under "sdk_data_bn_cl" in the given JSON, logs the
 * parsed object, and applies it to the AdsManager instance on the IO dispatcher. Any exception,
 * such as the JSONException that getString throws for a missing key, is caught into a failed
 * Result.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto
import com.google.ik_sdk.connect.AdLog
import com.google.ik_sdk.manager.AdsManager
import com.google.ik_sdk.manager.applyBannerCollapse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class BannerCollapseLoader(private val config: JSONObject?) {

    suspend fun load(): Result<Unit> = runCatching {
        val dto: IKSdkBannerCollapseDto? = SDKDataHolder.getObjectSdk<IKSdkBannerCollapseDto>(
            config?.getString("sdk_data_bn_cl"),
            IKSdkBannerCollapseDto::class.java
        )
        AdLog.logDebugWithCaller("IKRemoteDataManager_", BannerCollapseLog(dto))
        // The load still succeeds, applying nothing, when parsing yields null or no AdsManager
        // instance exists.
        dto?.let {
            val mgr: AdsManager = AdsManager.getInstance() ?: return@let
            withContext(Dispatchers.IO) {
                applyBannerCollapse(it, mgr)
            }
        }
    }
}
