/*
 * Builds a lazy log message carrying the remote config listener's exception text.
 */
package com.google.ik_sdk.ads

internal class RemoteConfigErrorLog(private val exception: Exception) : () -> String {
    override fun invoke(): String = "IKFirebaseRemoteConfigListener_ onError $exception"
}
