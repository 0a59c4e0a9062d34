/*
 * Keeps purchase data in memory for the whole process. save stamps the package list with the
 * current time, and clearStale wipes each list once its stamp is over three minutes old. The
 * readers return whatever is held at the time.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto

/**
 * The IAP state kept in memory for a few minutes: the product ids that remove ads and the
 * purchased packages, each with the time it was read.
 */
object IapCache {
    /**
     * A zero stamp means nothing was read, and clearStale treats it as stale at once.
     */
    var removeAdsCache: Pair<Long, MutableList<String>> = Pair(0L, mutableListOf())
    var iapPackageCache: Pair<Long, MutableList<SdkIapPackageDto>> = Pair(0L, mutableListOf())

    /**
     * True when the user owns a product that removes ads.
     */
    suspend fun getRemoveAdsProductIds(): Boolean = LoadRemoveAdsProductIdsLambda()()

    /** The product ids of the purchased packages. */
    fun getPurchaseList(): List<String> = iapPackageCache.second.mapNotNull { it.productId }

    /**
     * toMutableList builds a new list, so later changes to the caller's list don't reach the
     * cache.
     */
    fun save(packages: List<SdkIapPackageDto>) {
        iapPackageCache = Pair(System.currentTimeMillis(), packages.toMutableList())
    }

    /** Forgets what was read more than three minutes ago. */
    fun clearStale() {
        val now = System.currentTimeMillis()
        // Example: data saved at t and checked at t plus 200000 ms is cleared, because 200000
        // exceeds 180000; the list is reset with a zero stamp.
        if (now - removeAdsCache.first > 3 * 60_000L) removeAdsCache = Pair(0L, mutableListOf())
        if (now - iapPackageCache.first > 3 * 60_000L) iapPackageCache = Pair(0L, mutableListOf())
    }
}
