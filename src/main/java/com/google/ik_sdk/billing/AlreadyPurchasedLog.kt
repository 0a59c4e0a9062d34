/*
 * Supplies a fixed log line for a product that is already purchased.
 */
package com.google.ik_sdk.billing

object AlreadyPurchasedLog : () -> String {
    private fun buildLogMessage(): String = "purchase_ onProductAlreadyPurchased"

    override fun invoke(): String = buildLogMessage()
}
