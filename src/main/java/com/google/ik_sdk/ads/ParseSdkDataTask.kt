/*
 * Merges saved values from a JSON string into RemoteConfigHolder's cache.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Puts the saved remote config values over the cache; blank or unreadable data changes nothing.
 */
internal class ParseSdkDataTask {
    fun run(json: String) {
        if (json.isBlank()) return
        val saved = runCatching {
            // The TypeToken keeps the generic types, so the values come out as IKRemoteConfigValue
            // objects rather than Gson's default maps.
            Gson().fromJson<HashMap<String, IKRemoteConfigValue>>(
                json, object : TypeToken<HashMap<String, IKRemoteConfigValue>>() {}.type
            )
        }.getOrNull() ?: return
        // Saved keys overwrite the same keys in the cache; other cache keys stay.
        RemoteConfigHolder.remoteConfigCache.putAll(saved)
    }
}
