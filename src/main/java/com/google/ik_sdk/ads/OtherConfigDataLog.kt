/*
 * Builds a log line that contains the given text as it is.
 */
package com.google.ik_sdk.ads

internal class OtherConfigDataLog(private val content: String) : () -> String {
    override fun invoke(): String = "getDefaultXml_ otherConfig=$content"
}
