/*
 * Supplies the log message for a failed price lookup, including the error text, built only when
 * invoked.
 */
package com.google.ik_sdk.billing

class GetPriceErrorLog(private val error: String) : Function0<String> {
    override fun invoke() = "getPricePurchase_ onError_ $error"
}
