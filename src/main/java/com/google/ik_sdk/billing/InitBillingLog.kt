/*
 * Supplies the fixed log message for the billing-initialized event, so callers can pass it as a
 * lazy message.
 */
package com.google.ik_sdk.billing

object InitBillingLog : Function0<String> {
    override fun invoke() = "initBilling_ onBillingInitialized"
}
