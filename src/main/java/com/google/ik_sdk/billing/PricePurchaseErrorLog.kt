/*
 * Builds, only when invoked, the getPricePurchase_ error log line for a product.
 */
package com.google.ik_sdk.billing

class PricePurchaseErrorLog(private val productId: String) : Function0<String> {
    override fun invoke(): String {
        return "getPricePurchase_ onError_ ${productId}"
    }
}
