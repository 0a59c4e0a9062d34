/*
 * Returns a constant build label string to callers that take a lazy string supplier.
 */
package com.google.ik_sdk.splash

internal class SdkVersion : Function0<String> {
    override fun invoke(): String {
        return "3.0.301-example-studio-demoapp-release"
    }
}
