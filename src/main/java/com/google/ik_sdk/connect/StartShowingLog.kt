/*
 * Constant-string supplier for any place expecting a () -> String.
 */
package com.google.ik_sdk.connect

object StartShowingLog : () -> String {
    override fun invoke(): String = "start showing"
}
