/*
 * Builds the success log text with the product id only when it is invoked.
 */
package com.google.ik_sdk.billing

internal class PurchaseSuccessLogMessage(
    private val productId: String
) : () -> String {
    override fun invoke(): String {
        return "purchase_ onBillingSuccess_ productId=" + productId
    }
}
