/*
 * Builds, only when invoked, the getPricePurchase_ log line naming the product.
 */
package com.google.ik_sdk.billing

class PricePurchaseLog(private val productId: String) : Function0<String> {
    override fun invoke(): String {
        return "getPricePurchase_ productId=${productId}"
    }
}
