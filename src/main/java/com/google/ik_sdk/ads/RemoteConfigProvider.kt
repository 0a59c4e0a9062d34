/*
 * Holds a lambda that returns the Firebase Remote Config instance whenever invoked.
 */
package com.google.ik_sdk.ads

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

internal class RemoteConfigProvider {
    companion object {
        val instance = { Firebase.remoteConfig }
    }
}
