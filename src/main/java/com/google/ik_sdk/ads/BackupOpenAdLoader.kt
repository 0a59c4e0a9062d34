/*
 * Picks the open-ad adapter: the backup adapter when it has a non-blank ad unit id, otherwise a
 * fallback parsed from an embedded string and cached in AdConfigStore.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

/**
 * Chọn adapter open: dùng backup nếu có ad unit id, nếu không dùng adapter mặc định
 */
object BackupOpenAdLoader {
    suspend fun load(): IKAdapterDto? {
        // A parse failure yields null, and that null is written back too, so a later call tries
        // parsing again.
        val quaternary = AdConfigStore.quaternaryAdapter ?: runCatching {
            SDKDataHolder.getObjectSdk("RHBZYujnVcBrQQhAiVsFqvPBBR4aAALa3cIqiXZu4uS2AvKP9fWn5mHnK4CZ5fhD8aA/UJjCFstSGVvI01OONpSztLdhXJNniYhC/b/TDmAIt1xWKiknrr/pJEYhnqDXDmoxQhCMareXgfF4h3wLhkl7z3ms/HU0SHSLpPlhIUXk2Oeq/Ra3+Ihs1erwyMlGAx1Fakw3rJ34Rnpy0gqHhhJKzTvxisGTxQ6S4HawbRPQqM+fcn7BfZXsPF2dvoYYj8WL1VqzJ49zP4DRKxvzWIcXA9A9cz4PsQwDMdl343Y=", IKAdapterDto::class.java)
        }.getOrNull().also { AdConfigStore.quaternaryAdapter = it }
        val primary = AdConfigStore.primaryAdapter
        val backupAdId = AdConfigStore.backupAd?.open?.single?.adUnitId
        // A null, empty or blank backup id returns the fallback.
        return if (backupAdId.isNullOrBlank()) quaternary else AdConfigStore.backupAd?.open ?: quaternary
    }
}
