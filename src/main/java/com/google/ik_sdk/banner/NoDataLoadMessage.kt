/*
 * Supplies a load-failure debug message that includes the NO_DATA_TO_LOAD_AD error code.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object NoDataLoadMessage : () -> Any {
    override fun invoke() = "loadAdForNetwork_ onAdShowFail_ ${IKSdkErrorCode.NO_DATA_TO_LOAD_AD}"
}
