/*
 * Fills a PurchaseCache from stored text. It reads the file at cachePath on the IO dispatcher,
 * splits it into product records, and writes them into cache.purchases while holding cache.mutex.
 * Still under the lock, it reads the file at backupPath into loadedValue.
 */
package com.google.ik_sdk.billing

import android.text.TextUtils
import com.google.ik_sdk.storage.LocalDataLoader
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class PurchaseCacheLoader(private val cache: PurchaseCache) {
    suspend operator fun invoke() {
        val data = withContext(Dispatchers.IO) { LocalDataLoader(cache.cachePath(), "")() }
        // Records are separated by "#####". Empty pieces left by a trailing separator are dropped
        // here, and empty inner pieces are skipped by the isEmpty check.
        val list = data.split("#####").dropLastWhile { it.isEmpty() }
        cache.mutex.withLock {
            list.forEach { product ->
                if (!TextUtils.isEmpty(product)) {
                    // For example, "id>>>>>a>>>>>b" becomes PurchaseInfo(a, b) and "id>>>>>a"
                    // becomes PurchaseInfo(a, null). A lone id is skipped, fields after the third
                    // are ignored, and a later duplicate id overwrites an earlier one.
                    val entry = product.split(">>>>>").dropLastWhile { it.isEmpty() }
                    // A failure while storing one record skips only that record.
                    runCatching {
                        if (entry.size > 2) {
                            cache.purchases[entry[0]] = PurchaseInfo(entry[1], entry[2])
                        } else if (entry.size > 1) {
                            cache.purchases[entry[0]] = PurchaseInfo(entry[1], null)
                        }
                    }
                }
            }
            cache.loadedValue = withContext(Dispatchers.IO) { LocalDataLoader(cache.backupPath(), "0")() }
        }
    }
}
