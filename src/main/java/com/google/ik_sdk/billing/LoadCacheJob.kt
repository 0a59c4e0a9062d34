/*
 * Runs LoadCacheWork against the given purchase cache on the IO dispatcher and suspends the caller
 * until that work finishes.
 */
package com.google.ik_sdk.billing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadCacheJob(private val cache: PurchaseCache) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) { LoadCacheWork(cache)() }
    }
}
