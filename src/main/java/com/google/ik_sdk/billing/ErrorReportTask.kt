/*
 * Passes the stored billing error code to the callback's onBillingError each time run is invoked.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

class ErrorReportTask(private val manager: BillingCallback, private val errorCode: IKSdkBillingErrorCode) {
    fun run() {
        manager.onBillingError(errorCode)
    }
}
