/*
 * Lazily supplies a fixed debug message for when showForm is disabled.
 */
package com.google.ik_sdk.splash

internal class ShowFormDisabledLog : Function0<String> {
    override fun invoke(): String {
        return "check showForm disable"
    }
}
