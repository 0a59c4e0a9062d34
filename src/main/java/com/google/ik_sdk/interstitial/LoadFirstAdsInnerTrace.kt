/*
 * Supplies the fixed log text for the first-ads flow starting an inner load, built only when
 * invoked.
 */
package com.google.ik_sdk.interstitial

internal object LoadFirstAdsInnerTrace : Function0<String> {

    private fun buildLoadFirstAdInnerMessage(): String = "loadFirstAds_ loadFirstAdInner"

    override fun invoke(): String = buildLoadFirstAdInnerMessage()
}
