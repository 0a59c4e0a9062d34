/*
 * Supplies a log line whose block time is startTime minus endTime, computed when invoked.
 */
package com.google.ik_sdk.ads

internal class FullAdsBlockTimeLog(private val startTime: Long, private val endTime: Long) :
    Function0<String> {
    override fun invoke(): String {
        return "showFullAds block time: ${startTime - endTime}"
    }
}
