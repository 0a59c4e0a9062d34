/*
 * Reads the "other_config_data" string from Remote Config and parses it with Gson into a map that
 * goes to AdConfigStore. The raw text is then saved in RemoteCacheStore.
 */
package com.google.ik_sdk.ads

import com.google.gson.Gson
import com.google.ik_sdk.storage.RemoteCacheStore

/**
 * Loads other config data from Firebase and updates [AdConfigStore] + [RemoteCacheStore].
 */
class FirebaseOtherConfigLoader {
    /**
     * Any exception, including one from reading Remote Config, is swallowed, so a failed load
     * leaves the previous extras and cache untouched.
     */
    suspend fun load() {
        runCatching {
            // With no config object the string is empty, and Gson turns it into null before
            // updateExtras receives it.
            val extractedString = RemoteConfigHolder.lazyFirebaseConfig
                ?.getString("other_config_data")
                .orEmpty()

            // The cache save sits after the parse in the same block, so a string that fails to
            // parse is never cached.
            runCatching {
                AdConfigStore.updateExtras(Gson().fromJson(extractedString, HashMap::class.java))
                RemoteCacheStore.save("other_config_data", extractedString)
            }
        }
    }
}
