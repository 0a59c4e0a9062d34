/*
 * Supplies the debug text logged at the start of a rewarded-ad load.
 */
package com.google.ik_sdk.reward

object LoadAdStartLog : Function0<String> {
    override fun invoke(): String = "showAds_ loadAd"
}
