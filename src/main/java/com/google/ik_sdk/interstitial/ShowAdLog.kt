/*
 * Supplies the fixed log text "showAds_ showAd" as a callable function object.
 */
package com.google.ik_sdk.interstitial

object ShowAdLog : () -> String {
    override fun invoke(): String = "showAds_ showAd"
}
