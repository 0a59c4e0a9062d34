/*
 * Gives a constant log message for the first load's nfx adapter path.
 */
package com.google.ik_sdk.interstitial

internal object NfxAdsLogMessage : () -> String {
    override fun invoke(): String = "loadFirstAds_ nfx adapters"
}
