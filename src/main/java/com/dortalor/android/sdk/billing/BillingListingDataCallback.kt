/*
 * Answer to a product listing request: the store result with wrapped details, or an error code
 * when no client exists.
 */
package com.dortalor.android.sdk.billing

import com.android.billingclient.api.BillingResult
import com.dortalor.android.sdk.billing.dto.SdkProductDetails

interface BillingListingDataCallback {
    fun onResponse(billingResult: BillingResult, list: MutableList<SdkProductDetails>?)
    fun onFail(errorCode: Int)
}
