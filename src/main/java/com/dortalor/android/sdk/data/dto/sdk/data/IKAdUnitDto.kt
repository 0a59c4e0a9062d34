/*
 * An ad unit id with its label and priority, made Parcelable so it can go into a Bundle or Intent;
 * IKAdapterDto parcels it both as its single unit and inside its list.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcel
import android.os.Parcelable

open class IKAdUnitDto(
    var adUnitId: String? = null,
    var label: String? = null,
    var adPriority: Int = 0
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them; changing one order without the
     * other misreads the parcel.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(adUnitId)
        parcel.writeString(label)
        parcel.writeInt(adPriority)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<IKAdUnitDto> {
        override fun createFromParcel(parcel: Parcel) = IKAdUnitDto(parcel)
        override fun newArray(size: Int): Array<IKAdUnitDto?> = arrayOfNulls(size)
    }
}
