/*
 * Follows the same flow as PurchaseIgnoreLoader but is driven by a Remote Config update: it reads,
 * parses and creates the save task only when purchase_user_ignore is among the changed keys.
 */
package com.google.ik_sdk.ads

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.ik_sdk.storage.AdapterManager
import com.google.ik_sdk.storage.PurchaseIgnoreSaveTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PurchaseIgnoreUpdate(val update: ConfigUpdate) {
    suspend fun load(): Result<Unit> = runCatching {
        // For any other update it returns success without reading the config.
        if (update.updatedKeys.contains("purchase_user_ignore")) {

            val lazyFirebaseConfig = RemoteConfigHolder.lazyFirebaseConfig
            val config = lazyFirebaseConfig?.getString("purchase_user_ignore").orEmpty()
            // Malformed JSON is caught here and treated as an empty list, so nothing reaches the
            // database.
            val users: ArrayList<Any> = try {
                Gson().fromJson<ArrayList<Any>>(config, object : TypeToken<ArrayList<Any>>() {}.type) ?: arrayListOf()
            } catch (e: Exception) {
                arrayListOf()
            }

            if (users.isNotEmpty()) {
                val db = AdapterManager.getDatabase()
                if (db != null) {
                    withContext(Dispatchers.IO) {
                        PurchaseIgnoreSaveTask(db, users)
                    }
                }
            }
        }
    }
}
