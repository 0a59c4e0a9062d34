/*
 * Supplies a fixed log message as a function that the logger calls.
 */
package com.google.ik_sdk.ads

internal object AdsInitLog : () -> String {
    override fun invoke(): String = "initAds_ start"
}
