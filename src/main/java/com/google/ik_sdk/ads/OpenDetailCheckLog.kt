/*
 * Supplies a fixed log message as a function that the logger calls.
 */
package com.google.ik_sdk.ads

/**
 * Logged before the screen's app open config is read.
 */
internal object OpenDetailCheckLog : () -> String {
    override fun invoke(): String = "showFullAds_ check open detail"
}
