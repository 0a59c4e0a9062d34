/*
 * Chooses the native adapter config used as a backup. It prefers the remote backup entry and
 * otherwise uses an adapter parsed once from an embedded string and cached in AdConfigStore.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

class BackupNativeAdResolver {

    suspend operator fun invoke(): IKAdapterDto? {
        // Parsing runs only while the cached adapter is null; a thrown parse error stores null, so
        // a later call tries again.
        if (AdConfigStore.secondaryAdapter == null) {
            val objectInfo = "RHBZYujnVcBrQQhAiVsFqvPBBR4aAALa3cIqiXZu4uS2AvKP9fWn5mHnK4CZ5fhD8aA/UJjCFstSGVvI01OONpSztLdhXJNniYhC/b/TDmAIt1xWKiknrr/pJEYhnqDXDmoxQhCMareXgfF4h3wLhkl7z3ms/HU0SHSLpPlhIUU6mzyaV4osqUo2t+2YW8LBAx1Fakw3rJ34Rnpy0gqHhkQThXmcC2tnLjQ28IEqiT9f6snwJNCZg0F2Osd+f40u5YRIcso7IZk8tqUifZbQY8I25U+Udmyu0TO0tFQ0ego="
            AdConfigStore.secondaryAdapter = runCatching {
                SDKDataHolder.getObjectSdk(
                    objectInfo,
                    IKAdapterDto::class.java
                )
            }.getOrNull()
        }

        val idList = AdConfigStore.backupAd?.native?.single?.adUnitId.orEmpty()
        // The remote entry is returned only when its single ad unit id is non-blank; a blank or
        // missing id falls back to the secondary adapter.
        return if (idList.isNotBlank() && AdConfigStore.backupAd?.native != null) {
            AdConfigStore.backupAd?.native
        } else {
            AdConfigStore.secondaryAdapter
        }
    }
}
