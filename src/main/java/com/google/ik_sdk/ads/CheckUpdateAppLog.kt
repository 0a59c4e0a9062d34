/*
 * Supplies the fixed debug-log text checkUpdateApp through a lazily invoked String producer.
 */
package com.google.ik_sdk.ads

internal object CheckUpdateAppLog : () -> String {
    override fun invoke(): String = "checkUpdateApp"
}
