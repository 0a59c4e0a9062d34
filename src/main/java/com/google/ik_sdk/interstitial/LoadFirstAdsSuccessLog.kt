/*
 * Gives a constant log message for the first interstitial load succeeding.
 */
package com.google.ik_sdk.interstitial

internal object LoadFirstAdsSuccessLog : () -> String {
    override fun invoke(): String = "loadFirstAds_ onAdLoaded"
}
