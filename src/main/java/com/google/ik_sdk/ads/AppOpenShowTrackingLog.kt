/*
 * Passed to the logger as a function that returns its text.
 */
package com.google.ik_sdk.ads

/**
 * Fixed message with no inputs.
 */
internal object AppOpenShowTrackingLog : () -> String {
    override fun invoke(): String = "showFullAds tracking show FullAds"
}
