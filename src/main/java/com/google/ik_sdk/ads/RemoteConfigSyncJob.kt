/*
 * Merges config values into RemoteConfigHolder.remoteConfigCache, then writes the whole cache as
 * Gson JSON under remote_config_data. Only the write's outcome is returned.
 */
package com.google.ik_sdk.ads

import com.google.gson.Gson
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue
import com.google.ik_sdk.connect.SdkConfigKeys
import com.google.ik_sdk.storage.RemoteCacheStore
import kotlinx.coroutines.CoroutineScope

internal class RemoteConfigSyncJob : suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        // Failures while merging are swallowed, so the save below still runs with whatever the
        // cache already holds.
        runCatching {
            RemoteConfigHolder.remoteConfigCache.also { cache ->
                RemoteConfigHolder.lazyFirebaseConfig?.run {
                    this.all?.let { list ->
                        list.entries.forEach { item ->
                            if (!SdkConfigKeys.remoteConfigKeys.contains(item.key)) {
                                // Keys in SdkConfigKeys.remoteConfigKeys are skipped; any other
                                // key overwrites a cache entry of the same name.
                                cache[item.key] =
                                    IKRemoteConfigValue(item.value)
                            }
                        }
                    }
                }


            }
        }

        // A failed serialization or save comes back as a failed Result instead of throwing.
        return runCatching {
            val gsonCacheString = Gson().toJson(RemoteConfigHolder.remoteConfigCache)
            RemoteCacheStore.save("remote_config_data", gsonCacheString)
        }
    }
}
