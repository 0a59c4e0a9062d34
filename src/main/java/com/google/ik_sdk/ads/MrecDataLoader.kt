/*
 * Parses the sdk_data_mrec entry of a JSON object. When the entry parses and an AdsManager
 * instance exists, it runs AdsManagerLoadTask on the IO dispatcher.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkMRECDto
import com.google.ik_sdk.connect.AdLog
import com.google.ik_sdk.manager.AdsManager
import com.google.ik_sdk.manager.AdsManagerLoadTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class MrecDataLoader(private val json: JSONObject?) {

  suspend operator fun invoke(): Result<Unit> = runCatching {
    // getString throws when the key is missing, and runCatching turns that into a failed Result. A
    // null json passes null on instead.
    val raw = json?.getString("sdk_data_mrec")
    val dto = SDKDataHolder.getObjectSdk(raw, IKSdkMRECDto::class.java)
    AdLog.d("IKRemoteDataManager_", MrecDtoLogMessage(dto))
    dto?.let { d -> AdsManager.instance?.let { m -> withContext(Dispatchers.IO) { AdsManagerLoadTask(d, m)() } } }
  }
}
