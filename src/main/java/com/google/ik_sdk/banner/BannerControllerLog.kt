/*
 * Fixed preload start text, one shared instance for every call.
 */
package com.google.ik_sdk.banner

/**
 * Log line of the banner controllers, built only when logged.
 */
internal object BannerControllerLog : () -> Any {
    override fun invoke() = "preloadAd_ start"
}
