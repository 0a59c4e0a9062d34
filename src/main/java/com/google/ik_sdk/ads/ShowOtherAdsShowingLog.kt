/*
 * Supplies its fixed message as a function that the logger calls.
 */
package com.google.ik_sdk.ads

internal object ShowOtherAdsShowingLog : () -> String {
    override fun invoke(): String = "showFullAds_ other full screen ads are showing"
}
