/*
 * Copies the remote cache_config string into RemoteCacheStore along with the current time. A blank
 * or missing value writes nothing, and any error becomes a failed Result.
 */
package com.google.ik_sdk.ads

import com.google.ik_sdk.storage.RemoteCacheStore

object CacheConfigSaver {
  suspend operator fun invoke(): Result<Unit> = runCatching {
    val value = RemoteConfigHolder.lazyFirebaseConfig?.getString("cache_config").orEmpty()
    if (value.isNotBlank()) {
      RemoteCacheStore.putString("cache_ads_dto", value)
      RemoteCacheStore.putLong("cache_ads_time", System.currentTimeMillis())
    }
  }
}
