package com.google.ik_sdk.billing

/**
 * Builds a subscribe log text containing the product id, only when invoked.
 */
class LogSubscribeLambda(private val productId: String) : () -> String {
    override fun invoke(): String = "subscribe_ productId=$productId"
}
