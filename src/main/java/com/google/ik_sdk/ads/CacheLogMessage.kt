package com.google.ik_sdk.ads

import com.google.ik_sdk.connect.CoroutineLauncher

/**
 * Kotlin Lambda class for cache log message
 */
class CacheLogMessage(val cache: String) : () -> String {
    override fun invoke(): String {
        // Logs only whether a cache exists, never the cached text.
        return "getDefaultXml_ getCache=" + CoroutineLauncher.toLogValue(cache.isNotEmpty())
    }
}
