/*
 * Delivers a product's price in micros, millionths of a currency unit (1990000 is 1.99), with its
 * currency and sale value, on success and on failure.
 */
package com.dortalor.android.sdk.listener.pub

import com.dortalor.android.sdk.billing.CurrencyCode

interface IKBillingValueListener {
    fun pricePurchase(priceMicros: Long, currency: CurrencyCode?, productId: String, sale: Int)
    fun failedToGetPrice(priceMicros: Long, currency: CurrencyCode?, productId: String, sale: Int)
}
