/*
 * Lambda returning the debug text for a collapse show failure because the user is premium.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal val CollapseShowFailPremiumLog = { "showAdsCollapse_ onAdShowFail_ ${IKSdkErrorCode.USER_PREMIUM}" }
