/*
 * Parcelable description of one ad slot whose network and unit id can be replaced at runtime by a
 * matching entry from AdConfigStore.otherAdFormats. The format entry is matched on adsType and
 * cached in otAdFDto. getAdsNetwork and adUnitId use it only while AppHandle.isEnabled is true and
 * the format list is present; otherwise they return adsName and idAds unchanged. writeToParcel and
 * Creator must keep the same field order.
 */
package com.meltato.android.sdk.model.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.sdk_bmik.AdConfigStore
import com.google.sdk_bmik.AppHandle

data class AdsDetail(
    val adsName: String,
    val idAds: String,
    val adsType: String,
    val enableAds: Boolean = true,
    val priority: Int = 0,
    val adsPosition: String = "",
    val collapseSize: String? = "",
    val collapseCount: Int? = 0,
    val reloadTime: Long? = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(adsName)
        parcel.writeString(idAds)
        parcel.writeString(adsType)
        parcel.writeInt(if (enableAds) 1 else 0)
        parcel.writeInt(priority)
        parcel.writeString(adsPosition)
        parcel.writeString(collapseSize)
        // Nullable ints are written as a presence flag and then the value: collapseCount 3 writes
        // 1, 3, and null writes a single 0, which createFromParcel reads back in the same order.
        if (collapseCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(collapseCount)
        }
        if (reloadTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(reloadTime)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Looked up again on every access until a matching format is found
    private var otAdFDto: OtAdFDto? = null
        get() {
            if (field == null) {
                field = AdConfigStore.otherAdFormats?.firstOrNull {
                    it.adsFormat == adsType && !it.adsNetwork.isNullOrBlank()
                }
            }
            return field
        }

    fun getAdsNetwork(): String {
        return when {
            !AppHandle.isEnabled || AdConfigStore.otherAdFormats == null -> {
                adsName
            }
            else -> {
                otAdFDto?.adsNetwork ?: adsName
            }
        }
    }

    fun adUnitId(targetAdNetwork: String): String {
        return when {
            !AppHandle.isEnabled || AdConfigStore.otherAdFormats == null -> {
                idAds
            }
            // A caller asking for a different network from the resolved one keeps the original id.
            targetAdNetwork != getAdsNetwork() -> {
                idAds
            }
            else -> {
                val item = otAdFDto
                // Uses the data entry whose priority equals this slot's, or else the first entry.
                // With priority 2 and entries of priority 1 and 2, the second is used; with
                // entries of priority 0 and 1, the first is used.
                val res = item?.data?.firstOrNull {
                    it.priority == priority
                } ?: item?.data?.firstOrNull()
                val unitId = res?.unitId
                // A missing format, empty data or a blank unitId all fall back to idAds.
                if (unitId.isNullOrBlank()) idAds else unitId
            }
        }
    }

    class Creator : Parcelable.Creator<AdsDetail> {
        override fun createFromParcel(parcel: Parcel): AdsDetail {
            // Reads must follow the order of writeToParcel; the first three strings and
            // adsPosition are asserted non-null with !!.
            return AdsDetail(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<AdsDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdsDetail> = Creator()
    }
}
