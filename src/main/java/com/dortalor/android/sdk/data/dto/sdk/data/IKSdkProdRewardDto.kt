/*
 * Holds a list of per-screen ad details, which may be null.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

data class IKSdkProdRewardDto(
    var data: List<IKSdkProdWidgetDetailDto>? = null
)
