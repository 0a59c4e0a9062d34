package com.dortalor.android.sdk.data.dto.sdk

/**
 * A user's purchase record from the remote list "purchase_user_ignore": the product id and the
 * purchase's data.
 */
data class IKUserBillingDto(
    var id: String? = null,
    var data: String? = null
)
