package com.google.ik_sdk.ads

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.ik_sdk.storage.RemoteCacheStore
import com.dortalor.android.sdk.IKBaseApplication

/**
 * Handles a remote config update and updates `remote_version` user property of Firebase Analytics.
 */
class RemoteVersionUserPropertySetter(private val configUpdate: ConfigUpdate) {
    suspend fun setUserProperty() {
        runCatching {
            // Save remote version to user property if updated
            if (configUpdate.updatedKeys.contains("remote_version")) {
                val remoteVersion = RemoteConfigHolder.lazyFirebaseConfig?.getString("remote_version").orEmpty()
                // A blank value writes neither the cache nor the property, so the last stored
                // version stays.
                if (remoteVersion.isNotBlank()) {
                    RemoteCacheStore.save("remote_version", remoteVersion)
                    val context = IKBaseApplication.context()
                    // Without a context only the Analytics property is skipped; the cache write
                    // has already happened.
                    context?.let { 
                        FirebaseAnalytics.getInstance(it).setUserProperty("remote_version", remoteVersion)
                    }
                }
            }
        }
    }
}
