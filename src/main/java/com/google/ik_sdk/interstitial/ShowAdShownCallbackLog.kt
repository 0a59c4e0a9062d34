/*
 * Lazy log message that InterAdShowCallback writes on a reward-index event.
 */
package com.google.ik_sdk.interstitial

internal object ShowAdShownCallbackLog : () -> String {
    override fun invoke(): String {
        return "showAds_ onAdShowed"
    }
}
