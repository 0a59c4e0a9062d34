/*
 * Fixed message supplier whose text matches FullAdsShowTrackingLog exactly.
 */
package com.google.ik_sdk.ads

internal object ShowFullAdsTrackingLog : () -> String {
    override fun invoke(): String = "showFullAds tracking show FullAds"
}
