/*
 * Lazy log message written before each first-ad load attempt starts.
 */
package com.google.ik_sdk.interstitial

internal object LoadFirstAdStartLog: () -> String {
    override fun invoke(): String {
        return "loadFirstAdInner_ loadAd"
    }
}
