/*
 * Lazily supplies a fixed debug message about the showForm canLoadAd check.
 */
package com.google.ik_sdk.splash

internal class CanLoadAdLog : Function0<String> {
    override fun invoke(): String {
        return "check showForm canLoadAd"
    }
}
