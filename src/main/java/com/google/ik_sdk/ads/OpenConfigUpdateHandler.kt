/*
 * Reacts to a Firebase Remote Config update by checking whether the updated keys include the
 * open-ad key. Only in that case does it read the key's value from the holder's lazy config and
 * parse it into an open-ad DTO. It then runs an OpenAdTask on the IO dispatcher with the current
 * AdsManager.
 */
package com.google.ik_sdk.ads

import com.google.firebase.remoteconfig.ConfigUpdate
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto
import com.google.ik_sdk.manager.AdsManager
import com.google.ik_sdk.manager.OpenAdTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OpenConfigUpdateHandler(
    private val configUpdate: ConfigUpdate
) {
    
    suspend fun handleConfigUpdate(): Result<Unit> {
        // Parsing and task exceptions become a failed Result. An update without this key, a null
        // DTO or a missing manager all return success with nothing done.
        return runCatching {
            if (configUpdate.updatedKeys.contains("sdk_data_open")) {
                val openDto = SDKDataHolder.getObjectSdk(
                    RemoteConfigHolder.lazyFirebaseConfig?.getString("sdk_data_open"),
                    IKSdkOpenDto::class.java
                )
                if (openDto != null) {
                    AdsManager.getInstance()?.let { manager ->
                        withContext(Dispatchers.IO, OpenAdTask(openDto, manager))
                    }
                }
            }
        }
    }
}
