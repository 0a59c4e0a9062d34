/*
 * Lazy log message for a single successful first-ad load.
 */
package com.google.ik_sdk.interstitial

internal object LoadFirstAdLoadedLog: () -> String {
    override fun invoke(): String {
        return "loadFirstAdInner_ onAdLoaded"
    }
}
