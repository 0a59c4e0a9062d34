/*
 * Values come first and names second: ("v1", "a", "v2") gives "a=v1, null=v2", because an odd last
 * value has no name.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.connect.AdLog

/**
 * Logs an ad event as its value/name pairs, e.g. "adNetwork=admob, adFormat=banner".
 */
object AdEventLogger {
    @JvmStatic
    fun logAdEvent(vararg valueAndName: String?) {
        AdLog.logDebugWithCaller("AdEvent") {
            valueAndName.toList().chunked(2).joinToString { "${it.getOrNull(1)}=${it[0]}" }
        }
    }

    @JvmStatic
    fun log(vararg valueAndName: String?) = logAdEvent(*valueAndName)
}
