/*
 * Returns the cached remote-config map when it has entries. Otherwise it builds a fresh map by
 * wrapping each raw Firebase value in IKRemoteConfigValue, without storing that map in the cache.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.firebase_sdk.IKFirebaseRemote
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue

internal object RemoteConfigMapLoader {

    suspend fun load(): HashMap<String, IKRemoteConfigValue> {

        return if (RemoteConfigHolder.remoteConfigCache.isEmpty()) {

            val map = hashMapOf<String, IKRemoteConfigValue>()

            for (entry in IKFirebaseRemote.getRemoteConfigData()) {
                map[entry.key] = IKRemoteConfigValue(entry.value)
            }

            map
        } else {
            RemoteConfigHolder.remoteConfigCache
        }
    }
}
