/*
 * Pairs an in-app product id with its detail string; both may be null.
 */
package com.dortalor.android.sdk.data.dto.pub

data class SdkIapPackageDto(
    var productId: String? = null,
    var detail: String? = null
)
