/*
 * Holds an error report for the app's billing listener and delivers it only when invoked, so the
 * report can be passed around as a plain function.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.pub.IKBillingError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.dortalor.android.sdk.listener.pub.IKBillingHandlerListener

internal class BillingHandlerErrorNotifier(
    private val handlerListener: IKBillingHandlerListener,
    private val errorCode: IKSdkBillingErrorCode
) : () -> Unit {
    /**
     * Wraps the error code in IKBillingError before passing it to the handler listener.
     */
    override fun invoke() {
        handlerListener.onBillingError(IKBillingError(errorCode))
    }
}
