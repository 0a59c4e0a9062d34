/*
 * Result of BillingProcessor.initialize: success, or failure carrying an IKBillingError.
 */
package com.dortalor.android.sdk.billing

import com.dortalor.android.sdk.data.dto.pub.IKBillingError

interface BillingInitializeListener {
    fun onInitializeSuccess()
    fun onInitializeFailed(error: IKBillingError)
}
