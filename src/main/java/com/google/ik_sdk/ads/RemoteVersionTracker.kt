/*
 * Copies remote_version from Remote Config into the local cache and, when an application context
 * exists, into a Firebase Analytics user property.
 */
package com.google.ik_sdk.ads

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.ik_sdk.storage.RemoteCacheStore
import com.dortalor.android.sdk.IKBaseApplication

/**
 * Retrieves `remote_version` from Remote Config and updates the user property,
 * caching the value.
 */
class RemoteVersionTracker {
    suspend fun track() {
        runCatching {
            val remoteVersion = RemoteConfigHolder.lazyFirebaseConfig?.getString("remote_version").orEmpty()
            // A blank or missing value, including one caused by a null config holder, leaves both
            // the cache and the property untouched.
            if (remoteVersion.isNotBlank()) {
                RemoteCacheStore.save("remote_version", remoteVersion)
                val context = IKBaseApplication.context()
                context?.let {
                    FirebaseAnalytics.getInstance(it).setUserProperty("remote_version", remoteVersion)
                }
            }
        }
    }
}
