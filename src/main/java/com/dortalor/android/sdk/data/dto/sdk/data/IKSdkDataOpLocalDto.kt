/*
 * Holds a labelled adapter list with a validity date kept as a string.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

data class IKSdkDataOpLocalDto(
    var validDate: String? = null,
    var label: String? = null,
    var adapters: List<IKAdapterDto>? = null
)
