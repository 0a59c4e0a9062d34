/*
 * Chooses the backup reward adapter config: the remote backup reward when it has an ad unit id,
 * otherwise an adapter parsed once from a built-in string and cached in AdConfigStore.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

internal object BackupRewardLoader {
    fun load(): IKAdapterDto? {
        if (AdConfigStore.backupRewardAdapter == null) {
            val text = "RHBZYujnVcBrQQhAiVsFqvPBBR4aAALa3cIqiXZu4uS2AvKP9fWn5mHnK4CZ5fhD8aA/UJjCFstSGVvI01OONpSztLdhXJNniYhC/b/TDmAIt1xWKiknrr/pJEYhnqDXDmoxQhCMareXgfF4h3wLhkl7z3ms/HU0SHSLpPlhIUVogBYV8I0/fNu3LSbY8tnxAx1Fakw3rJ34Rnpy0gqHhhJKzTvxisGTxQ6S4HawbRPQqM+fcn7BfZXsPF2dvoYYj8WL1VqzJ49zP4DRKxvzWIcXA9A9cz4PsQwDMdl343Y="
            // A parse failure stores null, so the check above lets the next call try the parse
            // again.
            AdConfigStore.backupRewardAdapter = runCatching { SDKDataHolder.getObjectSdk(text, IKAdapterDto::class.java) }.getOrNull()
        }
        // A null backupAd, reward, single or ad unit id, or a blank id, all count as having no
        // backup id.
        val hasBackupId = !AdConfigStore.backupAd?.reward?.single?.adUnitId.isNullOrBlank()
        // The backup reward ad is only used when it carries a usable ad unit id
        return if (hasBackupId) {
            AdConfigStore.backupAd?.reward ?: AdConfigStore.backupRewardAdapter
        } else {
            AdConfigStore.backupRewardAdapter
        }
    }
}
