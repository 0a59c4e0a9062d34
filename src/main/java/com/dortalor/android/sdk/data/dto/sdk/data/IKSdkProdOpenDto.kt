/*
 * Wraps a list of per-screen widget details, null when absent.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

data class IKSdkProdOpenDto(
    var data: List<IKSdkProdWidgetDetailDto>? = null
)
