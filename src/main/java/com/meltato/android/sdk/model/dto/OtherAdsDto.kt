/*
 * Carries a set of backup ad configurations across Android Parcel boundaries: one optional
 * BackUpAdsDto per ad format, plus two optional lists of OtAdFDto. writeToParcel and the Parcel
 * constructor form a mirrored pair. idAuto goes first, then each nullable field as an int presence
 * flag followed by its payload, and each list as flag, size and elements. CREATOR rebuilds
 * instances through that constructor.
 */
package com.meltato.android.sdk.model.dto

import android.os.Parcel
import android.os.Parcelable

data class OtherAdsDto(
    var idAuto: Int,
    var otherFull: BackUpAdsDto?,
    var otherBanner: BackUpAdsDto?,
    var otherNative: BackUpAdsDto?,
    var otherNativeBanner: BackUpAdsDto?,
    var otherOpen: BackUpAdsDto?,
    var otherReward: BackUpAdsDto?,
    var otherAd: List<OtAdFDto>?,
    var otherDfAd: List<OtAdFDto>?
) : Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes. A flag of 0 yields null and any other value
     * means the payload follows, so changing the order on one side misaligns every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt().let { if (it == 0) null else BackUpAdsDto.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else BackUpAdsDto.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else BackUpAdsDto.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else BackUpAdsDto.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else BackUpAdsDto.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else BackUpAdsDto.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let {
            if (it == 0) null else {
                // The count follows the flag. For example, flag 1 and size 2 trigger two
                // createFromParcel calls, while flag 1 and size 0 restore an empty list rather
                // than null.
                val size = parcel.readInt()
                ArrayList<OtAdFDto>(size).apply { repeat(size) { add(OtAdFDto.CREATOR.createFromParcel(parcel)) } }
            }
        },
        parcel.readInt().let {
            if (it == 0) null else {
                val size = parcel.readInt()
                ArrayList<OtAdFDto>(size).apply { repeat(size) { add(OtAdFDto.CREATOR.createFromParcel(parcel)) } }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(idAuto)
        // Nested objects write their own fields inline, so BackUpAdsDto's reader must consume
        // exactly what its writer emits for the following flags to line up.
        if (otherFull == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            otherFull!!.writeToParcel(parcel, flags)
        }
        if (otherBanner == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            otherBanner!!.writeToParcel(parcel, flags)
        }
        if (otherNative == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            otherNative!!.writeToParcel(parcel, flags)
        }
        if (otherNativeBanner == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            otherNativeBanner!!.writeToParcel(parcel, flags)
        }
        if (otherOpen == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            otherOpen!!.writeToParcel(parcel, flags)
        }
        if (otherReward == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            otherReward!!.writeToParcel(parcel, flags)
        }
        if (otherAd == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(otherAd!!.size)
            otherAd!!.forEach { it.writeToParcel(parcel, flags) }
        }
        if (otherDfAd == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(otherDfAd!!.size)
            otherDfAd!!.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field the Parcelable
     * contract requires.
     */
    companion object CREATOR : Parcelable.Creator<OtherAdsDto> {
        override fun createFromParcel(parcel: Parcel): OtherAdsDto {
            return OtherAdsDto(parcel)
        }

        override fun newArray(size: Int): Array<OtherAdsDto?> {
            return arrayOfNulls(size)
        }
    }

}
