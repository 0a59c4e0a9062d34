/*
 * Lambda returning the debug text for a collapse show failure caused by an invalid context.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal val CollapseShowFailContextLog = { "showAdsCollapse_ onAdShowFail_ ${IKSdkErrorCode.CONTEXT_NOT_VALID}" }
