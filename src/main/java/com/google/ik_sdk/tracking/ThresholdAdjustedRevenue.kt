/*
 * Adds the stored micros, read on the IO dispatcher and divided by a million, to the given
 * revenue; with nothing stored it returns the revenue unchanged.
 */
package com.google.ik_sdk.tracking

import com.google.ik_sdk.storage.RemoteCacheStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ThresholdAdjustedRevenue(private val revenue: Double) {

    suspend operator fun invoke(): Double {
        val toAdd = withContext(Dispatchers.IO) { RemoteCacheStore.getLong("threshold_rev_ad", 0L) } / 1_000_000.0
        return revenue + toAdd
    }
}
