// Stand-in for Firebase Remote Config (not served here): real-time updates never arrive from the stand-in.
package com.google.firebase.remoteconfig

import com.google.firebase.FirebaseException

class ConfigUpdate(val updatedKeys: Set<String>)

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)
    fun onError(error: FirebaseRemoteConfigException)
}

interface ConfigUpdateListenerRegistration {
    fun remove()
}

class FirebaseRemoteConfigException(message: String?) : FirebaseException(message)
