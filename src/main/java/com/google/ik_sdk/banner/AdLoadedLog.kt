/*
 * Singleton supplier that returns the same fixed text on every invoke.
 */
package com.google.ik_sdk.banner

/**
 * Log line of the banner controllers, built only when logged.
 */
internal object AdLoadedLog : () -> Any {
    override fun invoke() = "loadAndShowBackupAd_ onAdLoaded"
}
