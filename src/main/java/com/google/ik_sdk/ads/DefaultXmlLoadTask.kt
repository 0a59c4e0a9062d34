/*
 * Assigns a new map instead of merging into the old one, so cache entries missing from the loaded
 * map are dropped.
 */
package com.google.ik_sdk.ads

/**
 * Fills the remote config cache with the values Remote Config holds before any fetch (the app's
 * defaults and what was last activated).
 */
internal class DefaultXmlLoadTask {
    suspend fun run() {
        RemoteConfigHolder.remoteConfigCache = RemoteConfigMapLoader.load()
    }
}
