/*
 * Lazily supplies a fixed debug message for the onFail check.
 */
package com.google.ik_sdk.splash

internal class OnFailLog : Function0<String> {
    override fun invoke(): String {
        return "check onFail"
    }
}
