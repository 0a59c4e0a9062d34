/*
 * Supplies, on invocation, the showAdsCollapse_ failure message carrying the NO_AD_FROM_SERVER
 * error code.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

object ShowAdsCollapseNoAdFailLog : () -> String {
    override fun invoke(): String {
        return "showAdsCollapse_ onAdShowFail_ ${IKSdkErrorCode.NO_AD_FROM_SERVER}"
    }
}
