/*
 * Receives the store's purchase history answer for one product type: the result and a record list
 * that may be null.
 */
package com.dortalor.android.sdk.billing.dto

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchaseHistoryRecord

interface IKOnQueryHistoryListener {
    fun onQueryHistory(billingResult: BillingResult, records: List<PurchaseHistoryRecord>?)
}
