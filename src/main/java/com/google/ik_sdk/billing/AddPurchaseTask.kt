/*
 * Adds a purchase to the shared PurchaseCache map while holding the store's mutex.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.google.ik_sdk.connect.CoroutineLauncher

class AddPurchaseTask(private val store: PurchaseCache, private val productId: String, private val orderId: String, private val purchaseToken: String) {
    suspend fun run() {
        val mutex = store.mutex
        val it = productId
        val it2 = orderId
        val it3 = purchaseToken
        mutex.lock()
        try {
            // An existing entry for the product is kept unchanged, and the LoadCacheJob is
            // launched only when a new entry was added.
            if (!store.purchases.containsKey(it)) {
                store.purchases[it] = PurchaseInfo(it2, it3)
                CoroutineLauncher.launch(store.scope, LoadCacheJob(store))
            }
        } finally {
            mutex.unlock()
        }
    }

}
