/*
 * Returns the open-ad data of the cached ads manager, or null when there is no manager.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto

internal class DataTimeoutTask(
    private val sdkDataSource: AdCache
) {

    suspend fun load(): IKSdkOpenDto? {
        val item = sdkDataSource.getAdsManager() ?: return null
        return item.getOpenData()
    }
}
