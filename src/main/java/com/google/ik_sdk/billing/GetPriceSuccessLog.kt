/*
 * Supplies the log message for a successful price lookup of one product id, built only when
 * invoked.
 */
package com.google.ik_sdk.billing

class GetPriceSuccessLog(private val productId: String) : Function0<String> {
    override fun invoke() = "getPricePurchase_ onSuccess_ productId=$productId"
}
