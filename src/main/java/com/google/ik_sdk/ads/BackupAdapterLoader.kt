/*
 * Picks a backup adapter. It uses the backup config's collapsible banner when its single entry has
 * a non-blank ad unit id, and otherwise an extra adapter cached in AdConfigStore.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

internal object BackupAdapterLoader {

    suspend fun load(): IKAdapterDto? {

        // The extra adapter is parsed only while the cache is null. A throw or a result of the
        // wrong type stores null, so the next call parses again.
        if (AdConfigStore.extraAdapter == null) {
            val data = try {
                SDKDataHolder.getObjectSdk(
                    "",
                    IKAdapterDto::class.java
                ) as? IKAdapterDto
            } catch (_: Throwable) {
                null
            }
            AdConfigStore.extraAdapter = data
        }

        val showAdapter = AdConfigStore.primaryAdapter

        val backupAdapter = AdConfigStore.backupAd
            ?.bannerCollapse
            ?.single
            ?.adUnitId
            ?.let { id ->
                if (id.isBlank()) null
                else AdConfigStore.backupAd?.bannerCollapse
            }

        return backupAdapter ?: AdConfigStore.extraAdapter
    }
}
