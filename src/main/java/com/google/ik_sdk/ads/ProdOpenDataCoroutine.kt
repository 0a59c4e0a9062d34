/*
 * Parses the prod_data_open JSON entry into a prod-open DTO and logs whether it holds data. It
 * runs ProdOpenDataTask on the IO dispatcher only when the data is non-empty and an AdsManager
 * instance exists. Any thrown error is returned as a failed Result.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDto
import com.google.ik_sdk.connect.AdLog
import com.google.ik_sdk.connect.CoroutineLauncher
import com.google.ik_sdk.manager.AdsManager
import com.google.ik_sdk.manager.ProdOpenDataTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ProdOpenDataCoroutine(private val json: JSONObject?) {
  suspend operator fun invoke(): Result<Unit> = runCatching {
    val raw = json?.getString("prod_data_open")
    val prodData = SDKDataHolder.getObject(raw, IKSdkProdOpenDto::class.java)
    AdLog.d("IKRemoteDataManager_") {
      "getDefaultXml_ configOpen=" + CoroutineLauncher.toLogString(!prodData?.data.isNullOrEmpty())
    }
    // The explicit null check lets prodData smart-cast to non-null for the task.
    if (!prodData?.data.isNullOrEmpty() && prodData != null)
      AdsManager.instance?.let { m ->
        withContext(Dispatchers.IO) { ProdOpenDataTask(prodData, m)() }
      }
  }
}
