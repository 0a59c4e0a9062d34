/*
 * Groups one optional mediation detail for each ad format (banner, native, inter, open, reward)
 * with an idAuto number, and carries them across a Parcel. Writing puts idAuto first, then each
 * detail in that fixed order, each preceded by a 1 when present or a 0 when null. Each detail's
 * fields are written inline through its own writeToParcel. Reading mirrors this and rebuilds each
 * detail through SdkMediationDetail.CREATOR, so the two sequences must stay identical; reordering
 * or skipping a flag would shift every later read.
 */
package com.meltato.android.sdk.model.dto

import android.os.Parcel
import android.os.Parcelable

data class SdkMediationDto(
    var idAuto: Int = 0,
    var banner: SdkMediationDetail? = null,
    var native: SdkMediationDetail? = null,
    var inter: SdkMediationDetail? = null,
    var open: SdkMediationDetail? = null,
    var reward: SdkMediationDetail? = null,
) : Parcelable {

    /**
     * For example, flags 0,1,0,0,0 after idAuto yield only a native detail, with all the others
     * null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) null else SdkMediationDetail.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SdkMediationDetail.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SdkMediationDetail.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SdkMediationDetail.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SdkMediationDetail.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(idAuto)

        if (banner == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The detail is written without a class name, so it must be read back with CREATOR
            // directly rather than with readParcelable.
            banner!!.writeToParcel(parcel, flags)
        }
        if (native == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            native!!.writeToParcel(parcel, flags)
        }
        if (inter == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            inter!!.writeToParcel(parcel, flags)
        }
        if (open == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            open!!.writeToParcel(parcel, flags)
        }
        if (reward == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            reward!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nested details print through their data-class toString, which leaves out their cached remote
     * entry.
     */
    override fun toString(): String {
        return "SdkMediationDto(idAuto=$idAuto, banner=$banner, native=$native, inter=$inter, open=$open, reward=$reward)"
    }

    companion object CREATOR : Parcelable.Creator<SdkMediationDto> {
        override fun createFromParcel(parcel: Parcel): SdkMediationDto {
            return SdkMediationDto(parcel)
        }

        override fun newArray(size: Int): Array<SdkMediationDto?> {
            return arrayOfNulls(size)
        }
    }
}
