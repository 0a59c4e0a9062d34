/*
 * Runs a fixed series of loaders in order over one JSON object built from every remote config
 * value as a string. Each later step sees the state that the earlier steps left. The loaders
 * created without the JSON read their own source.
 */
package com.google.ik_sdk.ads

import android.content.Context
import com.dortalor.android.firebase_sdk.IKFirebaseRemote
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto
import com.google.ik_sdk.connect.AdLog
import com.google.ik_sdk.manager.AdsManager
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Loads the ad config out of the current remote config into [AdsManager]: each format's network
 * config, the per-screen details, the cache and other config. A config that is absent or does not
 * parse leaves what was there.
 */
internal class MapAdsTask(private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Every value is turned into its string form, so nested configs reach each loader as JSON
        // text that it parses itself.
        val json = JSONObject(IKFirebaseRemote.getRemoteConfigData().mapValues { it.value.asString() })
        OpenDataLoader().loadOpenData()
        BannerConfigLoader().load()
        WidgetConfigLoader().load()
        AudioIconConfigLoader().load()
        parseInterData(json)
        NclConfigLoader(json).load()
        ProdOpenDataCoroutine(json)()
        MrecDataLoader(json)()
        NativeFullScreenConfigLoader(json).load()
        BannerCollapseLoader(json).load()
        // The Result is ignored, so a missing "cache_config" does not stop the later steps.
        JsonCacheConfigSaver(json).save()
        OtherConfigLoader(json).load()
        // optString gives "" for a missing key. The manager is updated only when parsing gives a
        // data field and a manager instance exists.
        SDKDataHolder.getObject(json.optString("prod_data_inter"), IKSdkProdWidgetDto::class.java)?.data?.let {
            AdsManager.getInstance()?.prodInterDetails = it
        }
        val nativeDto = SDKDataHolder.getObjectSdk(json.optString("sdk_data_native"), IKSdkNativeDto::class.java)
        AdLog.log("IKRemoteDataManager_", NativeDtoLogMessage(nativeDto))
        // The native settings are logged even when null, and stored only when present.
        nativeDto?.let { AdsManager.getInstance()?.nativeConfig = it }
    }
}
