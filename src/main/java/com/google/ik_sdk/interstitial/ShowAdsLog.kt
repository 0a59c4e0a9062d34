/*
 * Supplies the fixed log text for showing ads, built only when invoked.
 */
package com.google.ik_sdk.interstitial

internal object ShowAdsLog : Function0<String> {

    private fun buildShowAdsMessage(): String = "showAds"

    override fun invoke(): String = buildShowAdsMessage()
}
