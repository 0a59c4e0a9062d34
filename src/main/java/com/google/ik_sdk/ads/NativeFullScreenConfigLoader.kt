/*
 * Parses the fullscreen native config from the sdk_data_nt_fs key and logs the result. When data
 * comes back and an AdsManager instance exists, it runs AdPreloadTask on the IO dispatcher.
 */
package com.google.ik_sdk.ads

import com.google.ik_sdk.connect.AdLog
import com.google.ik_sdk.manager.AdPreloadTask
import com.google.ik_sdk.manager.AdsManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Reads fullscreen native config and triggers a preload.
 */
class NativeFullScreenConfigLoader(private val config: JSONObject?) {
    suspend fun load() {
        // runCatching discards every exception, such as a JSONException when the key is absent, so
        // load never throws to its caller.
        runCatching {
            // --- Parse fullscreen native config from JSONObject
            val objectInfo = config?.getString("sdk_data_nt_fs")
            val data2 = SDKDataHolder.getObjectSdk(objectInfo, IKSdkNativeFullScreenDto::class.java)
            AdLog.logDebugWithCaller("IKRemoteDataManager_", FullScreenDtoLogLambda(data2))

            // --- Trigger full screen ads pre-loading
            data2?.let {
                AdsManager.getInstance()?.let { adManager ->
                    withContext(Dispatchers.IO) {
                        // load suspends until this preload returns on the IO dispatcher.
                        AdPreloadTask(it, adManager)()
                    }
                }
            }

        }
    }
}
