/*
 * Reads every price field live from the wrapped ProductDetails. price is null for a subscription,
 * which has no one-time offer, and getSubsPriceMicros looks only at the first phase of the first
 * offer, giving 0 when there is none; 990000 micros is 0.99. getCurrency tries the one-time offer
 * first, then that same subscription phase.
 */
package com.dortalor.android.sdk.billing.dto

import com.android.billingclient.api.ProductDetails
import com.dortalor.android.sdk.billing.CurrencyCode

/**
 * A product as the store lists it, with its price in micros.
 */
class SdkProductDetails(val details: ProductDetails) {
    val productId: String get() = details.productId
    val price: Long? get() = details.oneTimePurchaseOfferDetails?.priceAmountMicros

    private val subsPhase
        get() = details.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()

    fun getSubsPriceMicros(): Long = subsPhase?.priceAmountMicros ?: 0L

    fun getCurrency(): CurrencyCode =
        CurrencyCode.of(details.oneTimePurchaseOfferDetails?.priceCurrencyCode ?: subsPhase?.priceCurrencyCode)
}
