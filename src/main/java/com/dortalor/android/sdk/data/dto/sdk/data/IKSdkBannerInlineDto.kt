/*
 * Stores one non-null idAuto and parcels it as a lone int. Reading reverses this through the
 * Parcel constructor, which CREATOR invokes when this type is rebuilt from a Parcel.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcel
import android.os.Parcelable

data class IKSdkBannerInlineDto(
    var idAuto: Int
) : IKSdkBaseDto() {
    constructor(parcel: Parcel) : this(parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(idAuto)
    }

    companion object CREATOR : Parcelable.Creator<IKSdkBannerInlineDto> {
        override fun createFromParcel(parcel: Parcel): IKSdkBannerInlineDto {
            return IKSdkBannerInlineDto(parcel)
        }

        override fun newArray(size: Int): Array<IKSdkBannerInlineDto?> {
            return arrayOfNulls(size)
        }
    }
}
