/*
 * Lazily supplies a fixed log line for a full-ad show that is blocked because ads are already
 * showing.
 */
package com.google.ik_sdk.ads

internal object ShowFullAdsBlockLog : () -> String {
    override fun invoke(): String = "showFullAds block is ads showing"
}
