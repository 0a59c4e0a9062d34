/*
 * Supplies the fixed log text for a successful first-ad load, built only when invoked.
 */
package com.google.ik_sdk.interstitial

internal object LoadFirstAdInnerLoadedLog : Function0<String> {

    private fun buildLoadedMessage(): String = "loadFirstAdInner_ onAdLoaded"

    override fun invoke(): String = buildLoadedMessage()
}
