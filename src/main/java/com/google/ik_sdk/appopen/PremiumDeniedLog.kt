package com.google.ik_sdk.appopen

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

/**
 * Logged when a premium user is refused an app open load.
 */
internal val PremiumDeniedLog = { "loadFirstAds_ onAdLoadFail_ ${IKSdkErrorCode.USER_PREMIUM}" }
