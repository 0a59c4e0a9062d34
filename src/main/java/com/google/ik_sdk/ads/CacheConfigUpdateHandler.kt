/*
 * Reacts to a Firebase Remote Config update by copying the new cache_config value into
 * RemoteCacheStore along with a receipt timestamp.
 */
package com.google.ik_sdk.ads

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.ik_sdk.storage.RemoteCacheStore

internal class CacheConfigUpdateHandler(private val configUpdate: ConfigUpdate) {

    // Stores the updated cache config together with the time it was received
    suspend fun handle() = runCatching {
        // Updates that did not change cache_config are ignored, and any exception ends up in the
        // returned Result.
        if (!configUpdate.updatedKeys.contains("cache_config")) return@runCatching
        val remoteConfig = RemoteConfigHolder.lazyFirebaseConfig
        val cacheConfig = remoteConfig?.getString("cache_config").orEmpty()

        // A missing config object or value gives an empty string, which is skipped, so blanks are
        // never saved.
        if (cacheConfig.isBlank()) return@runCatching
        RemoteCacheStore.save("cache_ads_dto", cacheConfig)
        RemoteCacheStore.save("cache_ads_time", System.currentTimeMillis())
    }
}
