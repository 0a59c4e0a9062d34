/*
 * Checks once, on first use, whether the MaxInterstitialAd class can be loaded; all three methods
 * return that same cached answer.
 */
package com.google.ik_sdk.widget

/**
 * Whether the AppLovin MAX SDK is in the app: its loaders are made only then.
 */
internal object FeatureFlags {
    private val maxPresent by lazy {
        runCatching { Class.forName("com.applovin.mediation.ads.MaxInterstitialAd") }.isSuccess
    }

    fun isMaxEnabled(): Boolean = maxPresent
    fun isMaxAvailable(): Boolean = maxPresent
    fun isEnabled(): Boolean = maxPresent
}
