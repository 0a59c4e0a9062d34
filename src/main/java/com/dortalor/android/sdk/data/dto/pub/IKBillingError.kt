/*
 * Holds a billing error's code and message, built directly or copied from an
 * IKSdkBillingErrorCode.
 */
package com.dortalor.android.sdk.data.dto.pub

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

data class IKBillingError(val code: Int, val message: String) {
    constructor(dto:IKSdkBillingErrorCode) : this(dto.code,dto.message)
}
