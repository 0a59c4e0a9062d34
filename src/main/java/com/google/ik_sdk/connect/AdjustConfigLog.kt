/*
 * Builds "ADJUST_TOKEN = <trimmed token>, ADJUST_ENVIRONMENT = production" and, as a () -> String,
 * returns that same text when invoked.
 */
package com.google.ik_sdk.connect

object AdjustConfigLog : () -> String {
    private val ADJUST_TOKEN = "YOUR_ADJUST_APP_TOKEN"
    private val ADJUST_ENVIRONMENT = "production"

    fun getAdjustConfigInfo(): String {
        return buildString {
            append("ADJUST_TOKEN = ")
            append(ADJUST_TOKEN.trim())
            append(", ")
            append("ADJUST_ENVIRONMENT = ")
            append(ADJUST_ENVIRONMENT)
        }
    }

    override fun invoke(): String = getAdjustConfigInfo()
}
