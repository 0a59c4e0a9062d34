/*
 * Parses the sdk_data_open entry of a JSON config into an IKSdkOpenDto and logs whether that
 * worked; when it did and a database exists, it creates OpenAdTask with both on the IO dispatcher.
 */
package com.google.ik_sdk.ads

import com.google.ik_sdk.connect.AdLog
import com.google.ik_sdk.storage.AdapterManager
import com.google.ik_sdk.storage.OpenAdTask
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Xử lý config sdk_data_open
 */
class OpenDataLoader2(
    val json: JSONObject?
) {
    suspend fun load(): Result<Unit> = runCatching {
        // A missing key makes getString throw, and runCatching turns that into a failed Result.
        val raw = json?.getString("sdk_data_open")
        val openDto = SDKDataHolder.getObjectSdk(raw, IKSdkOpenDto::class.java)
        AdLog.logDebugWithCaller("IKRemoteDataManager_", OpenDtoLogMessage(openDto))

        if (openDto != null) {
            val db = AdapterManager.getDatabase()
            if (db != null) {
                withContext(Dispatchers.IO) {
                    OpenAdTask(openDto, db)
                }
            }
        }
    }
}
