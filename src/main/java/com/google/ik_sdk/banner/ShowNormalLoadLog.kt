/*
 * A fixed log message supplier returning the normal-show load-and-show message when invoked.
 */
package com.google.ik_sdk.banner

object ShowNormalLoadLog : () -> String {
    override fun invoke(): String {
        return "showAdNormal_ loadAndShow"
    }
}
