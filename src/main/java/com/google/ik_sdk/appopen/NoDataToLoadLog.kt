/*
 * Supplies debug text that appends the NO_DATA_TO_LOAD_AD code, built only when the supplier is
 * invoked.
 */
package com.google.ik_sdk.appopen

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

object NoDataToLoadLog : Function0<String> {
    override fun invoke(): String =
        "loadFirstAds_ onAdShowFailed_ " + IKSdkErrorCode.NO_DATA_TO_LOAD_AD
}
