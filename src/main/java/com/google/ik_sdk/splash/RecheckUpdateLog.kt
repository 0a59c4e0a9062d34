/*
 * Returns a fixed log message for a recheck update when invoked.
 */
package com.google.ik_sdk.splash

internal object RecheckUpdateLog : () -> Any {
    override fun invoke(): Any = "recheck onUpdate"
}
