/*
 * Lazily supplies a fixed log line for the custom full-ad dismiss event.
 */
package com.google.ik_sdk.ads

internal object ShowFullAdsCustomDismissLog : () -> String {
    override fun invoke(): String = "showFullAdsCustom onAdsDismiss"
}
