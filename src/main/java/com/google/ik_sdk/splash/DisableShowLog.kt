/*
 * Lazy log text that appends the DISABLE_SHOW error code's string form to a fixed prefix.
 */
package com.google.ik_sdk.splash

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

/**
 * Logged when the first ad is turned off and the splash wait ends with DISABLE_SHOW.
 */
internal object DisableShowLog : () -> Any {
    override fun invoke(): Any = "FirstOpenApp onAdsShowFail_ " + IKSdkErrorCode.DISABLE_SHOW
}
