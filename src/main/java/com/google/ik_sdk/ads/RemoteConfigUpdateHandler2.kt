/*
 * Reacts to a Firebase Remote Config update only when prod_data_widget is among the updated keys.
 * It then reads that value, parses it into IKSdkProdWidgetDto and, for non-empty data with an
 * AdsManager present, runs ProdWidgetSaveTask on the IO dispatcher. Other key changes are ignored,
 * and exceptions are captured by runCatching.
 */
package com.google.ik_sdk.ads

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.ik_sdk.manager.AdsManager
import com.google.ik_sdk.manager.ProdWidgetSaveTask
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun handleConfigUpdate(configUpdate: ConfigUpdate) = runCatching {
    if (configUpdate.updatedKeys.contains("prod_data_widget")) {
        // A null lazyFirebaseConfig passes a null string on to getObject.
        val firebaseConfigValue = RemoteConfigHolder.lazyFirebaseConfig?.getString("prod_data_widget")
        val widgetDto = SDKDataHolder.getObject(firebaseConfigValue, IKSdkProdWidgetDto::class.java)

        // Null or empty widget data skips the save, so a cleared remote value leaves earlier saved
        // data untouched by this path.
        if (!widgetDto?.data.isNullOrEmpty() && widgetDto != null) {
            AdsManager.getManager()?.let { adsManager ->
                withContext(Dispatchers.IO, ProdWidgetSaveTask(widgetDto, adsManager))
            }
        }
    }
}
