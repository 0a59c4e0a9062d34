package com.google.ik_sdk.ads

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

/**
 * Chọn adapter interstitial dự phòng: dùng inter của backup ad nếu có ad unit id,
 * ngược lại dùng adapter mặc định.
 */
class BackupInterAdLoader {

    suspend fun load(): IKAdapterDto? {
        // Nạp adapter mặc định từ SDKDataHolder nếu chưa có.
        if (AdConfigStore.tertiaryAdapter == null) {
            AdConfigStore.tertiaryAdapter = runCatching {
                SDKDataHolder.getObjectSdk("RHBZYujnVcBrQQhAiVsFqvPBBR4aAALa3cIqiXZu4uS2AvKP9fWn5mHnK4CZ5fhD8aA/UJjCFstSGVvI01OONpSztLdhXJNniYhC/b/TDmAIt1xWKiknrr/pJEYhnqDXDmoxQhCMareXgfF4h3wLhkl7z3ms/HU0SHSLpPlhIUV1SMa5mhf4zG89m90+9BvRAx1Fakw3rJ34Rnpy0gqHhhJKzTvxisGTxQ6S4HawbRPQqM+fcn7BfZXsPF2dvoYYj8WL1VqzJ49zP4DRKxvzWIcXA9A9cz4PsQwDMdl343Y=", IKAdapterDto::class.java) as? IKAdapterDto
            }.getOrNull()
        }
        val backUpInter = AdConfigStore.backupAd?.inter

        val singleAd = backUpInter?.single
        val adUnitId = singleAd?.adUnitId

        // Backup inter is used only when its single ad unit id is non-blank; otherwise the
        // default, which may be null.
        return if (adUnitId.isNullOrBlank()) {
            AdConfigStore.tertiaryAdapter
        } else {
            AdConfigStore.backupAd?.inter ?: AdConfigStore.tertiaryAdapter
        }
    }
}
