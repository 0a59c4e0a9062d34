/*
 * Describes one ad network's setup: its on/off switch, label, priority, one single ad unit and a
 * list of units. The whole object is Parcelable, so it can be passed between components.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcel
import android.os.Parcelable

data class IKAdapterDto(
    var adNetwork: String? = null,
    var enable: Boolean = false,
    var label: String? = null,
    var priority: Int = 0,
    var single: IKAdUnitDto? = null,
    var adData: List<IKAdUnitDto>? = null
) : Parcelable {
    /**
     * Reads back in the exact order of writeToParcel; enable comes back true only when the stored
     * int is 1.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt() == 1,
        parcel.readString(),
        parcel.readInt(),
        parcel.readParcelable(IKAdUnitDto::class.java.classLoader),
        parcel.createTypedArrayList(IKAdUnitDto.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(adNetwork)
        parcel.writeInt(if (enable) 1 else 0)
        parcel.writeString(label)
        parcel.writeInt(priority)
        // writeParcelable also stores the class name, which readParcelable uses to rebuild single;
        // a null single comes back as null.
        parcel.writeParcelable(single, flags)
        // A null list is written as length -1, which createTypedArrayList reads back as null
        // rather than an empty list.
        parcel.writeTypedList(adData)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<IKAdapterDto> {
        override fun createFromParcel(parcel: Parcel) = IKAdapterDto(parcel)
        override fun newArray(size: Int): Array<IKAdapterDto?> = arrayOfNulls(size)
    }
}
