/*
 * Deferred log message for a first-ad load ending with NO_AD_FROM_SERVER.
 */
package com.google.ik_sdk.appopen

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal val LoadFailLog =
    { "loadFirstAdInner_ onAdLoadFail_ ${IKSdkErrorCode.NO_AD_FROM_SERVER}" }
