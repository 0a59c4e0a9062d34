/*
 * Returns a fixed log message for a failed recheck when invoked.
 */
package com.google.ik_sdk.splash

internal object RecheckFailLog : () -> Any {
    override fun invoke(): Any = "recheck onFail"
}
