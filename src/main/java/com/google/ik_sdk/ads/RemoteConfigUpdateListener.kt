/*
 * Listens for Remote Config real-time updates and logs their errors.
 */
package com.google.ik_sdk.ads

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.ik_sdk.connect.AdLog

/**
 * Live config updates: the new values are activated and taken in as a finished fetch.
 */
internal class RemoteConfigUpdateListener : ConfigUpdateListener {
    override fun onUpdate(configUpdate: ConfigUpdate) {
        // The update's key list is not read; every update activates all values and reuses the
        // holder's shared complete listener. Nothing happens when there is no config object.
        RemoteConfigHolder.lazyFirebaseConfig?.activate()?.addOnCompleteListener(RemoteConfigHolder.completeListener)
    }

    override fun onError(error: FirebaseRemoteConfigException) {
        AdLog.logDebugWithCaller("IKRemoteDataManager_", RemoteConfigErrorLog(error))
    }
}
