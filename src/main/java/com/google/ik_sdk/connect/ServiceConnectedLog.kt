/*
 * Supplies the log text, when it is read, for the service connection callback.
 */
package com.google.ik_sdk.connect

object ServiceConnectedLog : () -> String {
    override fun invoke(): String = "onServiceConnected"
}
