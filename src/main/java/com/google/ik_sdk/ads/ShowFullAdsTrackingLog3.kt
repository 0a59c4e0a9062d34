package com.google.ik_sdk.ads

/**
 * Fixed message with no inputs.
 */
internal object ShowFullAdsTrackingLog3 : () -> String {
    override fun invoke(): String = "showFullAds tracking show FullAds"
}
