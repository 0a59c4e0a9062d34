/*
 * Produces a log line marking a successful subscription price lookup for the given product.
 */
package com.google.ik_sdk.billing

class SubscribePriceSuccessLog(private val productId: String) : () -> String {
    override fun invoke(): String {
        return "getPriceSubscribe_ onSuccess_ productId=$productId"
    }
}
