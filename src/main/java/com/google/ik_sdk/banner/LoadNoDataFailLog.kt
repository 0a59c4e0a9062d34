/*
 * Supplies, on invocation, the loadAdForNetwork_ failure message carrying the NO_DATA_TO_LOAD_AD
 * error code.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

object LoadNoDataFailLog : () -> String {
    override fun invoke(): String {
        return "loadAdForNetwork_ onAdShowFail_ ${IKSdkErrorCode.NO_DATA_TO_LOAD_AD}"
    }
}
