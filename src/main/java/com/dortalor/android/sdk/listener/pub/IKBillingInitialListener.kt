/*
 * Reports billing setup: success, or an IKSdkBillingErrorCode whose handler does nothing by
 * default.
 */
package com.dortalor.android.sdk.listener.pub

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

interface IKBillingInitialListener {
    fun onInitialized()
    fun onInitError(error: IKSdkBillingErrorCode) {}
}
