/*
 * Builds a lazy log message reporting the given AdCache's refresh flag.
 */
package com.google.ik_sdk.ads

internal class FirstAdTypeLog(private val adType: AdCache) : () -> String {
    override fun invoke(): String = adType.run {
        "FirstAdType, refresh=${refreshFlag}"
    }
}
