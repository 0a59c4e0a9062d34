package com.google.ik_sdk.ads

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.ik_sdk.manager.AdsManager
import com.google.ik_sdk.manager.InterDataSaveJob
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles ConfigUpdate for inter config: if the inter config key changed, parse the new
 * value and hand it to the current [AdsManager] on the IO dispatcher.
 */
internal class InterConfigUpdateHandler(
    private val configUpdate: ConfigUpdate
) {


    /**
     * Acts only when this update touched the inter key. Any exception becomes a failed Result
     * instead of propagating.
     */
    suspend fun handle(): Result<Unit> = kotlin.runCatching {
        if (configUpdate.updatedKeys.contains("sdk_data_inter")) {

            val value =
                RemoteConfigHolder.lazyFirebaseConfig?.getString("sdk_data_inter")
            val interStr =
                SDKDataHolder.getObjectSdk(
                    value,
                    IKSdkInterDto::class.java
                )
            // If parsing yields null or no manager is current, the update is dropped without
            // error.
            if (interStr != null) {
                AdsManager.getInstance()?.let { manager ->
                    withContext(Dispatchers.IO) {
                        InterDataSaveJob(interStr, manager)()
                    }
                }
            }
        }
    }
}
