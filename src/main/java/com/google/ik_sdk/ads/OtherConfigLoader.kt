package com.google.ik_sdk.ads

import com.google.gson.Gson
import com.google.ik_sdk.storage.RemoteCacheStore
import com.google.ik_sdk.connect.AdLog
import org.json.JSONObject

/**
 * Loads other config from JSON content and applies to [AdConfigStore]:
 * parse JSON → set extras, save to cache.
 */
internal class OtherConfigLoader(private val otherConfig: JSONObject?) {

    /**
     * Outer result fails only if the key is missing from a non-null config. Inner result fails on
     * bad JSON or cache errors. A null config gives empty content.
     */
    suspend fun load(): Result<Result<Unit>> = kotlin.runCatching {
        val content =
            otherConfig?.getString("other_config_data").orEmpty()
        AdLog.logDebugWithCaller("IKRemoteDataManager_", OtherConfigDataLog(content))

        // Parsing and caching fail separately from reading the key
        kotlin.runCatching {
            val other = Gson().fromJson(content, HashMap::class.java)

            AdConfigStore.updateExtras(other)

            // Runs only after extras were applied, so content that failed to parse is never
            // cached.
            RemoteCacheStore.save("other_config_data", content)
        }
    }
}
