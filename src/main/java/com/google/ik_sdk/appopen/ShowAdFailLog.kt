/*
 * Deferred log message for a show attempt failing with NO_AD_FROM_SERVER.
 */
package com.google.ik_sdk.appopen

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal val ShowAdFailLog =
    { "showAds_ onAdShowFailed_ ${IKSdkErrorCode.NO_AD_FROM_SERVER}" }
