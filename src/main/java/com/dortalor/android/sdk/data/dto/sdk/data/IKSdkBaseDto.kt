/*
 * Base of the per-format ad configs: a shared adapter list and a describeContents of 0; each
 * subclass writes its own parcel.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcelable

abstract class IKSdkBaseDto(
    var adapters: List<IKAdapterDto>? = null
) : Parcelable {
    override fun describeContents(): Int = 0
}
