/*
 * Copies config values into RemoteConfigHolder.remoteConfigCache and stores the full cache as Gson
 * JSON under remote_config_data, returning only the storing step's Result.
 */
package com.google.ik_sdk.ads

import com.google.gson.Gson
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue
import com.google.ik_sdk.connect.SdkConfigKeys
import com.google.ik_sdk.storage.RemoteCacheStore
import kotlinx.coroutines.CoroutineScope

internal class SaveRemoteConfigJob : suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        // Any exception in this merge is discarded, and the save still runs even when
        // lazyFirebaseConfig or its entries are null.
        runCatching {
            RemoteConfigHolder.remoteConfigCache.also { cache ->
                RemoteConfigHolder.lazyFirebaseConfig?.run {
                    this.all?.let { list ->
                        list.entries.forEach { item ->
                            if (!SdkConfigKeys.remoteConfigKeys.contains(item.key)) {
                                // Entries whose key is in SdkConfigKeys.remoteConfigKeys are left
                                // out; others replace any cached value with that key.
                                cache[item.key] =
                                    IKRemoteConfigValue(item.value)
                            }
                        }
                    }
                }


            }
        }
        // Errors from serializing or saving surface as a failed Result.
        return runCatching {
            val gsonCacheString = Gson().toJson(RemoteConfigHolder.remoteConfigCache)
            RemoteCacheStore.save("remote_config_data", gsonCacheString)
        }
    }
}
