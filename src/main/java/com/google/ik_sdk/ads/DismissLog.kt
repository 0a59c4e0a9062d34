/*
 * Supplies a fixed, lazily built log message for the full-screen ad dismiss event.
 */
package com.google.ik_sdk.ads

internal object DismissLog : () -> String {
    override fun invoke(): String = "showFullAds_ onAdDismiss"
}
