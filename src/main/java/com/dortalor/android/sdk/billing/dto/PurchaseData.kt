/*
 * Holds one purchase record and moves it across a Parcel, with the constructor reading fields in
 * exactly the order that writeToParcel writes them. Nullable strings go straight through, the date
 * goes as a Serializable, and the state and the boolean are encoded as ints.
 */
package com.dortalor.android.sdk.billing.dto

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

class PurchaseData(
    var orderId: String? = null,
    var packageName: String? = null,
    var productId: String? = null,
    var purchaseTime: Date? = null,
    var purchaseState: PurchaseState? = null,
    @Deprecated("Google does not support developer payloads anymore.")
    var developerPayload: String? = null,
    var purchaseToken: String? = null,
    var autoRenewing: Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as Date?,
        if (parcel.readInt() == 0) null else PurchaseState.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(packageName)
        parcel.writeString(productId)
        parcel.writeSerializable(purchaseTime)
        if (purchaseState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(purchaseState?.name)
        }
        parcel.writeString(developerPayload)
        parcel.writeString(purchaseToken)
        parcel.writeInt(if (autoRenewing) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PurchaseData> {
        override fun createFromParcel(parcel: Parcel): PurchaseData {
            return PurchaseData(parcel)
        }

        override fun newArray(size: Int): Array<PurchaseData?> {
            return arrayOfNulls(size)
        }
    }
}
