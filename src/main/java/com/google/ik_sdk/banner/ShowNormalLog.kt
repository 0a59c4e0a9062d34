/*
 * A fixed log message supplier returning the showAdNormal tag when invoked.
 */
package com.google.ik_sdk.banner

object ShowNormalLog : () -> String {
    override fun invoke(): String {
        return "showAdNormal"
    }
}
