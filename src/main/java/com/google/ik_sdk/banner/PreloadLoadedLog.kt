/*
 * Returns the fixed debug message logged when a preloaded ad finishes loading.
 */
package com.google.ik_sdk.banner

internal object PreloadLoadedLog : () -> Any {
    override fun invoke(): String = "preloadAd_ onAdLoaded"
}
