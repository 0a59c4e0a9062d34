/*
 * Resets the stored revenue sum to zero after an Adjust revenue send.
 */
package com.google.ik_sdk.tracking

import com.google.ik_sdk.storage.RemoteCacheStore

class ThresholdCheck {
    suspend operator fun invoke() {
        RemoteCacheStore.putLong("threshold_rev_ad", 0L)
    }
}
