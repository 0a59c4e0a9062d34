package com.google.ik_sdk.ads

/**
 * Kotlin Lambda class for show full ads error log message
 */
object ShowFullAdsErrorLogMessage : () -> String {
    /**
     * The text is fixed, so one object serves every call.
     */
    override fun invoke(): String = "showFullAds error, cannot show"
}
