/*
 * Fixed message supplier for logging that a full ad cannot be shown.
 */
package com.google.ik_sdk.ads

internal object ShowFullAdsErrorLog : () -> String {
    override fun invoke(): String = "showFullAds error, cannot show"
}
