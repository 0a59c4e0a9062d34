/*
 * Handles a live Remote Config update the same way FirebaseOtherConfigLoader handles a load, but
 * only when the update lists "other_config_data". It returns a Result instead of discarding it.
 */
package com.google.ik_sdk.ads

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.gson.Gson
import com.google.ik_sdk.storage.RemoteCacheStore

/**
 * Xử lý remote config update: khi key "other_config_data" có trong updated keys
 * thì parse giá trị mới, gán Extras và lưu cache.
 */
class OtherConfigUpdateHandler(private val configUpdate: ConfigUpdate) {

    suspend fun run(): Result<Unit> {
        return runCatching {
            // Updates that don't touch this key end as success with no change.
            if (!configUpdate.updatedKeys.contains("other_config_data")) return@runCatching

            val fb = RemoteConfigHolder.lazyFirebaseConfig

            // With no Firebase config, the empty string still goes through parse and save.
            val encodeValue = fb?.getString("other_config_data") ?: ""

            // Lỗi parse/lưu được bỏ qua, không làm fail cả lần update.
            runCatching {
                // updateExtras has already run by the time the save is tried, so a failing save
                // does not undo it.
                AdConfigStore.updateExtras(Gson().fromJson(encodeValue, HashMap::class.java))
                RemoteCacheStore.save("other_config_data", encodeValue)
            }
        }
    }
}
