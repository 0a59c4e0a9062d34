/*
 * Reads purchase_user_ignore from Remote Config and parses it with Gson into a list of untyped
 * elements; when the list has entries and a database exists, it creates PurchaseIgnoreSaveTask on
 * the IO dispatcher.
 */
package com.google.ik_sdk.ads

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.ik_sdk.storage.AdapterManager
import com.google.ik_sdk.storage.PurchaseIgnoreSaveTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PurchaseIgnoreLoader {
    suspend fun load(): Result<Unit> = runCatching {
        val lazyFirebaseConfig = RemoteConfigHolder.lazyFirebaseConfig
        val config = lazyFirebaseConfig?.getString("purchase_user_ignore").orEmpty()
        // Parse errors and a null parse result both become an empty list, so bad config skips
        // saving instead of failing.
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
