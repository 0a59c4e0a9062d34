/*
 * Calls onSuccess on the given BillingCallback each time run is invoked.
 */
package com.google.ik_sdk.billing

class CacheResetTask(private val manager: BillingCallback) {
    fun run() {
        manager.onSuccess()
    }
}
