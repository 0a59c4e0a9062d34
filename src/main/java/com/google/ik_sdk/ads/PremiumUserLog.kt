/*
 * Supplies its fixed message as a function that the logger calls.
 */
package com.google.ik_sdk.ads

/**
 * Logged when an app open show is refused because ads may not be shown to this user.
 */
internal object PremiumUserLog : () -> String {
    override fun invoke(): String = "showFullAds_ Error: PREMIUM_PURCHASE"
}
