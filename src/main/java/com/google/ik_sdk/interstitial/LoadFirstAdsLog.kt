/*
 * Lazy log message marking the start of loading the first ads.
 */
package com.google.ik_sdk.interstitial

internal object LoadFirstAdsLog: () -> String {
    override fun invoke(): String {
        return "loadFirstAds"
    }
}
