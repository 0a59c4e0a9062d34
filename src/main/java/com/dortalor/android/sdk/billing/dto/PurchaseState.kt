/*
 * PurchaseInfo looks states up by position, so reordering these entries changes how stored states
 * read.
 */
package com.dortalor.android.sdk.billing.dto

/**
 * The purchaseState of a purchase's JSON, in its order: 0 purchased, 1 canceled, 2 pending.
 */
enum class PurchaseState {
    PurchasedSuccessfully,
    Canceled,
    Pending
}
