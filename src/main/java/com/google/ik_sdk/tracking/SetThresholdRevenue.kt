/*
 * Saves a running revenue sum as truncated whole micros, e.g. 0.0091234567 is stored as 9123.
 */
package com.google.ik_sdk.tracking

import com.google.ik_sdk.storage.RemoteCacheStore

class SetThresholdRevenue(private val adjustedRevenue: Double) {

    suspend operator fun invoke() {
        RemoteCacheStore.putLong("threshold_rev_ad", (adjustedRevenue * 1_000_000).toLong())
    }
}
