/*
 * Wraps the per-screen widget detail list, null when absent.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

data class IKSdkProdWidgetDto(
    var data: List<IKSdkProdWidgetDetailDto>? = null
)
