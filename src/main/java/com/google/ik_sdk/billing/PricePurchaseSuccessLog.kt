/*
 * Builds, only when invoked, the getPricePurchase_ success log line for a product.
 */
package com.google.ik_sdk.billing

class PricePurchaseSuccessLog(private val productId: String) : Function0<String> {
    override fun invoke(): String {
        return "getPricePurchase_ onSuccess_ productId=${productId}"
    }
}
