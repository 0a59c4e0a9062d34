/*
 * Parses prod_data_widget from a JSON config with getObject and logs the result; it creates
 * ProdWidgetSaveTask on the IO dispatcher only when the parsed widget list has entries and a
 * database exists.
 */
package com.google.ik_sdk.ads

import com.google.ik_sdk.connect.AdLog
import com.google.ik_sdk.storage.AdapterManager
import com.google.ik_sdk.storage.ProdWidgetSaveTask
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Xử lý config prod_data_widget
 */
class ProdWidgetLoader(
    val json: JSONObject?
) {
    suspend fun load(): Result<Unit> = runCatching {
        val raw = json?.getString("prod_data_widget")
        val productWidgetDto = SDKDataHolder.getObject(raw, IKSdkProdWidgetDto::class.java)
        AdLog.logDebugWithCaller("IKRemoteDataManager_", DefaultXmlWidgetLog(productWidgetDto))

        // A null object, null data or empty data all skip the database step and still give
        // success.
        if (productWidgetDto?.data?.isNotEmpty() == true) {
            val db = AdapterManager.getDatabase()
            if (db != null) {
                withContext(Dispatchers.IO) {
                    ProdWidgetSaveTask(productWidgetDto, db)
                }
            }
        }
    }
}
