/*
 * Lazy log message with the same text as ShowAdShownCallbackLog, logged just before it.
 */
package com.google.ik_sdk.interstitial

internal object ShowAdShownLog : () -> String {
     override fun invoke(): String {
          return "showAds_ onAdShowed"
     }
}
