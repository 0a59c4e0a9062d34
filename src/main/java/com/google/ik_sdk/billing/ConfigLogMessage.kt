/*
 * Builds the debug text from the purchase config list only when invoked.
 */
package com.google.ik_sdk.billing

internal class ConfigLogMessage(
    private val purchaseConfigList: ArrayList<*>
) : () -> String {
    override fun invoke(): String {
        return "checkIAP_ listConfigPur=" + purchaseConfigList
    }
}
