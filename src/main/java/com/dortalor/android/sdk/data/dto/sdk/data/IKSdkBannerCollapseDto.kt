/*
 * Wraps one non-null idAuto and parcels it as a single int. The Parcel constructor reads that int
 * back, and CREATOR calls the constructor during unparceling.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcel
import android.os.Parcelable

data class IKSdkBannerCollapseDto(
    var idAuto: Int
) : IKSdkBaseDto() {
    constructor(parcel: Parcel) : this(parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(idAuto)
    }

    companion object CREATOR : Parcelable.Creator<IKSdkBannerCollapseDto> {
        override fun createFromParcel(parcel: Parcel): IKSdkBannerCollapseDto {
            return IKSdkBannerCollapseDto(parcel)
        }

        override fun newArray(size: Int): Array<IKSdkBannerCollapseDto?> {
            return arrayOfNulls(size)
        }
    }
}
