/*
 * Constant-string supplier for any place expecting a () -> String.
 */
package com.google.ik_sdk.connect

object OnStopLog : () -> String {
    override fun invoke(): String = "Lf, onStop"
}
