/*
 * Holds an ad error's code and message, built directly or copied from an IKSdkErrorCode, a
 * MaxError or a DortaLorAdError.
 */
package com.dortalor.android.sdk.data.dto.pub

import com.applovin.mediation.MaxError
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

data class IKAdError(
    val code: Int,
    val message: String,
) {
    constructor(dto: IKSdkErrorCode) : this(dto.code,dto.message)
    constructor(dto: MaxError) : this(dto.code,dto.message)
    constructor(dto: DortaLorAdError) : this(dto.code,dto.message)

}
