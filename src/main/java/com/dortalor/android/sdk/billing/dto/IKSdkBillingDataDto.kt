/*
 * Carries one billing entry's six optional strings across a Parcel. The secondary constructor
 * reads them in the same order that writeToParcel writes them, and CREATOR rebuilds instances from
 * a Parcel. Any field that is reordered, added or removed must change on both sides together,
 * because the strings carry no tags and a mismatch shifts every later value.
 */
package com.dortalor.android.sdk.billing.dto

import android.os.Parcel
import android.os.Parcelable

data class IKSdkBillingDataDto(
    var productId: String? = null,
    var type: String? = null,
    var position: String? = null,
    var title: String? = null,
    var description: String? = null,
    var buttonTitle: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeString(type)
        parcel.writeString(position)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(buttonTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IKSdkBillingDataDto> {
        override fun createFromParcel(parcel: Parcel): IKSdkBillingDataDto {
            return IKSdkBillingDataDto(parcel)
        }

        override fun newArray(size: Int): Array<IKSdkBillingDataDto?> {
            return arrayOfNulls(size)
        }
    }
}
