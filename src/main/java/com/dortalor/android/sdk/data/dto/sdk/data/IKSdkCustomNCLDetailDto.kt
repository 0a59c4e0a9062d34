/*
 * Names a screen and whether it is enabled, made Parcelable so it can travel in a Bundle or
 * Intent.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcel
import android.os.Parcelable

data class IKSdkCustomNCLDetailDto(
    var screenName: String? = null,
    var enable: Boolean = false
) : Parcelable {
    /**
     * Reads the name first and the flag second, the order writeToParcel uses; the flag is an int,
     * and only 1 reads as true.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readInt() == 1)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(screenName)
        parcel.writeInt(if (enable) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<IKSdkCustomNCLDetailDto> {
        override fun createFromParcel(parcel: Parcel) = IKSdkCustomNCLDetailDto(parcel)
        override fun newArray(size: Int): Array<IKSdkCustomNCLDetailDto?> = arrayOfNulls(size)
    }
}
