/*
 * Adds idAuto to the inherited adapters; only idAuto goes into its parcel.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcel

data class IKSdkOpenDto(
    var idAuto: Int = 0
) : IKSdkBaseDto() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(idAuto)
    }
}
