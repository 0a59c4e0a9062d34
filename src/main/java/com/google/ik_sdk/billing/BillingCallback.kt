/*
 * The callback pair for a purchase read: a start notice on success, or an error code.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

/**
 * The outcome of reading the user's purchases from the store.
 */
interface BillingCallback {
    fun onBillingStart()
    fun onBillingError(error: IKSdkBillingErrorCode)
}
