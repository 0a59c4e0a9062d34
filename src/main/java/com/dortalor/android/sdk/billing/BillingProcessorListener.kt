/*
 * Open class with an empty default, so a subclass overrides only what it needs; BillingProcessor
 * calls it once per product id of each purchase.
 */
package com.dortalor.android.sdk.billing

import com.dortalor.android.sdk.billing.dto.PurchaseInfo

/**
 * Told by [BillingProcessor] of each purchase the store reports.
 */
open class BillingProcessorListener {
    open fun onPurchaseResult(productId: String, purchaseInfo: PurchaseInfo?) {}
}
