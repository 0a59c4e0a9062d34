/*
 * Returns a fixed no-connection log message whenever it is invoked.
 */
package com.google.ik_sdk.splash

internal object NoInternetLog : () -> Any {
    override fun invoke(): Any = "not connect internet"
}
