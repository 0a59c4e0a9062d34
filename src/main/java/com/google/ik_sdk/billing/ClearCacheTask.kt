/*
 * Reads the stored cache version through LocalDataLoader on the IO dispatcher and compares it,
 * ignoring case, with the store's cacheVersion; on a mismatch the purchase map is cleared and the
 * version saved while the mutex is held, so no other task changes the map meanwhile.
 */
package com.google.ik_sdk.billing

import com.google.ik_sdk.storage.LocalDataLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClearCacheTask(private val store: PurchaseCache) {
    suspend fun run() {
        val pendingValue = store.cacheVersion
        val stringKey = store.cacheVersionKey()
        
        val itemRemoteValue = withContext(Dispatchers.IO) {
             LocalDataLoader(stringKey, "0").run()
        }

        // the cached purchases are only kept while the stored version matches
        if (pendingValue.equals(itemRemoteValue, ignoreCase = true)) return

        val mutex = store.mutex
        mutex.lock()
        try {
            store.purchases.clear()
            store.saveCacheVersion()
        } finally {
            mutex.unlock()
        }
    }
}
