/*
 * Saves the "cache_config" string from the remote JSON into RemoteCacheStore, together with the
 * time of saving. The Result it returns tells whether anything threw.
 */
package com.google.ik_sdk.ads

import com.google.ik_sdk.connect.AdLog
import com.google.ik_sdk.storage.RemoteCacheStore
import org.json.JSONObject

internal class JsonCacheConfigSaver(private val json: JSONObject?) {
    suspend fun save() = runCatching {
        // getString throws when the key is absent; runCatching turns that into a failed Result.
        val text = json?.getString("cache_config") ?: ""
        // The text is logged even when it is blank; a null json gives "" here, so nothing is
        // saved.
        AdLog.logDebugWithCaller("IKRemoteDataManager_", CacheLogMessage(text))
        // The timestamp is written only together with a non-blank config.
        if (text.isNotBlank()) {
            RemoteCacheStore.save("cache_ads_dto", text)
            // Saved as epoch milliseconds.
            val now = System.currentTimeMillis()
            RemoteCacheStore.save("cache_ads_time", now)
        }
    }
}
