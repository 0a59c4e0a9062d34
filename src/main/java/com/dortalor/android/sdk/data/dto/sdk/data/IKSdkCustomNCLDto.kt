/*
 * Carries an id, an optional label and an optional list of IKSdkCustomNCLDetailDto. It flattens
 * them into a Parcel in that order, writing the list as a presence flag, a count, then each entry
 * inline, and the Parcel constructor reads back the same sequence.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcel
import android.os.Parcelable

data class IKSdkCustomNCLDto(
    var idAuto: Int,
    var label: String? = "",
    val data: List<IKSdkCustomNCLDetailDto>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            ArrayList<IKSdkCustomNCLDetailDto>(size).apply {
                for (i in 0 until size) {
                    add(IKSdkCustomNCLDetailDto.CREATOR.createFromParcel(parcel))
                }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(idAuto)
        parcel.writeString(label)

        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            // Entries carry no class header, so the reader must call the detail CREATOR directly,
            // as the constructor does.
            data.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IKSdkCustomNCLDto> {
        override fun createFromParcel(parcel: Parcel): IKSdkCustomNCLDto {
            return IKSdkCustomNCLDto(parcel)
        }

        override fun newArray(size: Int): Array<IKSdkCustomNCLDto?> {
            return arrayOfNulls(size)
        }
    }
}
