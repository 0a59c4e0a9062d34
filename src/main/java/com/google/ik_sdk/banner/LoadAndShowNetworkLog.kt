/*
 * A fixed log message supplier returning the loadAndShowAdNetwork tag when invoked.
 */
package com.google.ik_sdk.banner

object LoadAndShowNetworkLog : () -> String {
    override fun invoke(): String {
        return "loadAndShowAdNetwork"
    }
}
