/*
 * Supplies the log text, when it is read, for a successful bind to the companion service.
 */
package com.google.ik_sdk.connect

object BindSuccessEvent : () -> String {
    override fun invoke(): String = "bind companion service"
}
