/*
 * Reads and parses the open-ad configuration from the holder's config without checking any updated
 * keys. It then hands the DTO to an OpenAdTask on the IO dispatcher with the current AdsManager.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto
import com.google.ik_sdk.manager.AdsManager
import com.google.ik_sdk.manager.OpenAdTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OpenDataLoader {
    
    suspend fun loadOpenData(): Result<Unit> {
        // Exceptions are wrapped in the returned Result, and a null DTO or a missing manager skips
        // the task.
        return runCatching {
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
