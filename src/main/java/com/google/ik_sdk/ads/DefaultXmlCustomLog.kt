/*
 * Supplies the fixed getDefaultXmlCustom_ log text, including its trailing space, when invoked.
 */
package com.google.ik_sdk.ads

internal object DefaultXmlCustomLog : () -> String {
    override fun invoke(): String = "getDefaultXmlCustom_ "
}
