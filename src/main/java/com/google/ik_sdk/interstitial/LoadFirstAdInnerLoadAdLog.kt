/*
 * Supplies the fixed log text for starting a first-ad load, built only when invoked.
 */
package com.google.ik_sdk.interstitial

internal object LoadFirstAdInnerLoadAdLog : Function0<String> {

    private fun buildLoadAdMessage(): String = "loadFirstAdInner_ loadAd"

    override fun invoke(): String = buildLoadAdMessage()
}
