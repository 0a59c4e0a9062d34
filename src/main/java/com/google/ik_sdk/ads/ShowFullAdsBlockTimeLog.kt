/*
 * Lazily logs the blocked interval as endTime minus startTime; for example, 1500 and 1000 give
 * 500.
 */
package com.google.ik_sdk.ads

internal class ShowFullAdsBlockTimeLog(private val endTime: Long, private val startTime: Long): () -> String {
    override fun invoke(): String = "showFullAds block time: ${endTime - startTime}"
}
