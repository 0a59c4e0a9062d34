/*
 * Parses the sdk_data_ncl string from the given JSON into an IKSdkCustomNCLDto. When that DTO
 * holds data and an ads manager exists, it is saved on the IO dispatcher.
 */
package com.google.ik_sdk.ads

import com.google.ik_sdk.connect.AdLog
import com.google.ik_sdk.manager.AdsManager
import com.google.ik_sdk.manager.NclConfigSaveTask
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class NclConfigLoader(private val sdkDataJson: JSONObject?) {

    /**
     * getString throws when the key is missing, and runCatching turns that, a parse error or a
     * save error into a failed Result.
     */
    suspend fun load() = runCatching {
        val sdkDataNclString = sdkDataJson?.getString("sdk_data_ncl")
        val objDto =
            SDKDataHolder.getObject(sdkDataNclString, IKSdkCustomNCLDto::class.java)

        AdLog.d("IKRemoteDataManager_") { "Ncl config: $objDto" }
        // Stops when parsing gave null or when the DTO's data is null or empty.
        if (objDto?.data.isNullOrEmpty() || objDto == null) return@runCatching

        val manager = AdsManager.getInstance()
        if (manager != null) {
            withContext(Dispatchers.IO) {
                NclConfigSaveTask(objDto, manager).run()
            }
        }
    }
}
