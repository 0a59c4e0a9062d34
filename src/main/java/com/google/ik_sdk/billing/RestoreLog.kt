/*
 * Supplies the fixed log message for the purchase-history-restored event during billing
 * initialization.
 */
package com.google.ik_sdk.billing

object RestoreLog : Function0<String> {
    override fun invoke() = "initBilling_ onPurchaseHistoryRestored_"
}
