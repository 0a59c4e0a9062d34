/*
 * Supplies a debug message telling whether the shared remote config cache holds any entries,
 * formatted through toText.
 */
package com.google.ik_sdk.ads

import com.google.ik_sdk.connect.toText

internal object DataCacheLog : () -> String {
    override fun invoke(): String = "getDataCache_ remoteConfigData=${RemoteConfigHolder.remoteConfigCache.isNotEmpty().toText()}"
}
