/*
 * Gives a constant log message for the first interstitial load failing.
 */
package com.google.ik_sdk.interstitial

internal object LoadFirstAdsNoAdLog : () -> String {
    override fun invoke(): String = "loadFirstAds_ onAdLoadFail_ no ad"
}
