/*
 * Holds a lambda that returns a fixed remote-config success log message.
 */
package com.google.ik_sdk.ads

internal class RemoteConfigSuccessLog {
    companion object {
        val instance = { "IKFirebaseRemoteConfigListener_ onComplete_ success" }
    }
}
