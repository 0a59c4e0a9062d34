/*
 * Fixed message supplier for logging that a full ad show is being tracked.
 */
package com.google.ik_sdk.ads

internal object FullAdsShowTrackingLog : () -> String {
    override fun invoke(): String = "showFullAds tracking show FullAds"
}
