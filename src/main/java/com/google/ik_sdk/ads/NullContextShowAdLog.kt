/*
 * Gives a fixed log message for showing full ads without a context.
 */
package com.google.ik_sdk.ads

object NullContextShowAdLog : () -> String {
    override fun invoke(): String = "showFullAds context null"
}
