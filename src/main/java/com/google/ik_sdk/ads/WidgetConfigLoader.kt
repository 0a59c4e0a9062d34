/*
 * Reads the prod_data_widget string from the lazily held Firebase Remote Config and parses it into
 * an IKSdkProdWidgetDto. If the DTO has data and an ads manager exists, it is saved on the IO
 * dispatcher.
 */
package com.google.ik_sdk.ads

import com.google.ik_sdk.manager.AdsManager
import com.google.ik_sdk.manager.ProdWidgetSaveTask
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class WidgetConfigLoader {

    /**
     * Parse and save exceptions are captured in the returned Result instead of propagating.
     */
    suspend fun load() = runCatching {
        val lazyObj = RemoteConfigHolder.lazyFirebaseConfig
        val dataObjString = lazyObj?.getString("prod_data_widget")

        val objDto = SDKDataHolder.getObject(dataObjString, IKSdkProdWidgetDto::class.java)
        // Null or empty data stops here, and a missing manager skips the save without reporting
        // anything.
        if (objDto?.data.isNullOrEmpty() || objDto == null) return@runCatching
        val manager = AdsManager.getInstance()
        if (manager != null) {
            withContext(Dispatchers.IO) {
                ProdWidgetSaveTask(objDto, manager).run()
            }
        }
    }
}
