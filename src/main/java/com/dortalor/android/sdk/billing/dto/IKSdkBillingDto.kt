/*
 * Parcels a screen name together with an optional list of IKSdkBillingDataDto entries. Each entry
 * is written through its own writeToParcel and read back through that class's CREATOR.
 */
package com.dortalor.android.sdk.billing.dto

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class IKSdkBillingDto(
    var screen: String? = null,
    var data: ArrayList<IKSdkBillingDataDto>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else readDataList(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(screen)
        // A presence flag, then the size, then each item written inline
        val data = this.data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (dto in data) {
                dto.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IKSdkBillingDto> {
        /**
         * Expects the size int right after the presence flag; for two entries the parcel holds 1,
         * 2 and then twelve strings.
         */
        private fun readDataList(parcel: Parcel): ArrayList<IKSdkBillingDataDto> {
            val size = parcel.readInt()
            val list = ArrayList<IKSdkBillingDataDto>(size)
            for (i in 0 until size) {
                list.add(IKSdkBillingDataDto.CREATOR.createFromParcel(parcel))
            }
            return list
        }

        override fun createFromParcel(parcel: Parcel): IKSdkBillingDto {
            return IKSdkBillingDto(parcel)
        }

        override fun newArray(size: Int): Array<IKSdkBillingDto?> {
            return arrayOfNulls(size)
        }
    }
}
