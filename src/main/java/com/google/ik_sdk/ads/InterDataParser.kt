/*
 * Reads the interstitial config string from a JSONObject and parses it into an IKSdkInterDto. It
 * logs the parsed result, then runs InterDataSaveJob on the IO dispatcher when parsing succeeds
 * and an AdsManager instance exists. Any exception is captured by runCatching rather than
 * propagated.
 */
package com.google.ik_sdk.ads

import com.google.ik_sdk.connect.AdLog
import com.google.ik_sdk.manager.AdsManager
import com.google.ik_sdk.manager.InterDataSaveJob
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun parseInterData(jsonObject: JSONObject?) = runCatching {
    // A null jsonObject yields a null string, but a missing key makes getString throw, and
    // runCatching turns that into a failure result.
    val dataString = jsonObject?.getString("sdk_data_inter")
    val interDto = SDKDataHolder.getObjectSdk(dataString, IKSdkInterDto::class.java)

    AdLog.log("IKRemoteDataManager_", InterDataLogMessage(interDto))

    if (interDto != null) {
        AdsManager.getInstance()?.let { adsManager ->
            withContext(Dispatchers.IO, InterDataSaveJob(interDto, adsManager))
        }
    }
}
