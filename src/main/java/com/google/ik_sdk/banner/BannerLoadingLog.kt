/*
 * Fixed text, one shared instance, returned unchanged on each invoke.
 */
package com.google.ik_sdk.banner

/**
 * Log line of the banner controllers, built only when logged.
 */
internal object BannerLoadingLog : () -> Any {
    override fun invoke() = "loadAndShowBackupAd_ loading"
}
