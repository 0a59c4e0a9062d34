/*
 * Supplies a fixed log message as a function that the logger calls.
 */
package com.google.ik_sdk.ads

internal object FetchStartLog : () -> String {
    override fun invoke(): String = "fetchRemoteConfig_ start"
}
