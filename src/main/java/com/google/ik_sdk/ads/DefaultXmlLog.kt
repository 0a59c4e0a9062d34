/*
 * Singleton message supplier that always returns the fixed getDefaultXml_ log prefix.
 */
package com.google.ik_sdk.ads

internal object DefaultXmlLog : Function0<String> {
    override fun invoke(): String {
        return "getDefaultXml_ "
    }
}
