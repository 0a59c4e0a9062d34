/*
 * Removes a product's purchase from the shared PurchaseCache map under the store's mutex; a
 * LoadCacheJob is launched only when an entry existed, so an absent id changes nothing.
 */
package com.google.ik_sdk.billing

import com.google.ik_sdk.connect.CoroutineLauncher

class RemovePurchaseTask(private val store: PurchaseCache, private val productId: String) {
    suspend fun run() {
        val mutex = store.mutex
        val it = productId
        mutex.lock()
        try {
            if (store.purchases.containsKey(it)) {
                store.purchases.remove(it)
                CoroutineLauncher.launch(store.scope, LoadCacheJob(store))
            }
        } finally {
            mutex.unlock()
        }
    }

}
