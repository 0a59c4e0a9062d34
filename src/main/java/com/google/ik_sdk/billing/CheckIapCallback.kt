/*
 * Callback that runs the IAP check once billing startup finishes, whatever the outcome. The start
 * and error paths differ only in the debug message they log. Both launch
 * IKBillingController.checkIAPSuspend in mBillingUiScope with the same listener and forceReload
 * flag.
 */
package com.google.ik_sdk.billing

import com.google.ik_sdk.connect.AdLog
import com.google.ik_sdk.connect.CoroutineLauncher
import com.dortalor.android.sdk.billing.IKBillingController
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.dortalor.android.sdk.listener.pub.IKBillingListener

class CheckIapCallback(
    private val listener: IKBillingListener?,
    private val forceReload: Boolean
) : BillingCallback {

    override fun onBillingStart() {
        AdLog.logDebugWithCaller("BillingHelper:", LogBillingSuccessLambda)
        CoroutineLauncher.launch(IKBillingController.mBillingUiScope) { IKBillingController.checkIAPSuspend(listener, forceReload) }
    }

    override fun onBillingError(error: IKSdkBillingErrorCode) {
        AdLog.logDebugWithCaller("BillingHelper:", BillingFailLogMessage(error))
        CoroutineLauncher.launch(IKBillingController.mBillingUiScope) { IKBillingController.checkIAPSuspend(listener, forceReload) }
    }
}
