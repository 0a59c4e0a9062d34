/*
 * Builds, only when invoked, the subscribe success log line naming the product.
 */
package com.google.ik_sdk.billing

class SubscribeSuccessLog(private val productId: String) : Function0<String> {
    override fun invoke(): String {
        return "subscribe_ onBillingSuccess_ productId=${productId}"
    }
}
