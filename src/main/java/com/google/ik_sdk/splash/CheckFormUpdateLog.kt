/*
 * Lazily supplies a fixed debug message for the form update check.
 */
package com.google.ik_sdk.splash

internal class CheckFormUpdateLog : Function0<String> {
    override fun invoke(): String {
        return "checkForm onUpdate"
    }
}
