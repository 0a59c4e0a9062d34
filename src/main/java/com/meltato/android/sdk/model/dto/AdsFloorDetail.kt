/*
 * Parcelable floor ad entry that, like AdsDetail, can swap its network and unit id for a matching
 * AdConfigStore.otherAdFormats entry, matched here on adsFormat and cached in otAdFDto. When
 * AppHandle.isEnabled is false or no format list exists, getAdsNetwork returns adsName (or an
 * empty string) and adUnitId returns idAds.
 */
package com.meltato.android.sdk.model.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.sdk_bmik.AdConfigStore
import com.google.sdk_bmik.AppHandle

data class AdsFloorDetail(
    val idAds: String,
    val priority: Int,
    val position: String? = "",
    val adsFormat: String? = "",
    var adsName: String? = null
) : Parcelable {

    // Looked up again on every access until a matching format is found
    private var otAdFDto: OtAdFDto? = null
        get() {
            if (field == null) {
                field = AdConfigStore.otherAdFormats?.firstOrNull {
                    it.adsFormat == adsFormat && !it.adsNetwork.isNullOrBlank()
                }
            }
            return field
        }

    fun getAdsNetwork(): String {
        return when {
            !AppHandle.isEnabled || AdConfigStore.otherAdFormats == null -> {
                adsName ?: ""
            }
            else -> {
                // The configured network takes precedence over adsName; when neither exists, the
                // result is an empty string.
                otAdFDto?.adsNetwork ?: adsName ?: ""
            }
        }
    }

    fun adUnitId(targetAdNetwork: String): String {
        return when {
            !AppHandle.isEnabled || AdConfigStore.otherAdFormats == null -> {
                idAds
            }
            // Requests for another network keep the stored id.
            targetAdNetwork != getAdsNetwork() -> {
                idAds
            }
            else -> {
                val item = otAdFDto
                // Picks the data entry with this entry's priority and falls back to the first one;
                // a blank or absent unitId keeps idAds.
                val res = item?.data?.firstOrNull {
                    it.priority == priority
                } ?: item?.data?.firstOrNull()
                val unitId = res?.unitId
                if (unitId.isNullOrBlank()) idAds else unitId
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match createFromParcel, where only idAds is read back as non-null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idAds)
        parcel.writeInt(priority)
        parcel.writeString(position)
        parcel.writeString(adsFormat)
        parcel.writeString(adsName)
    }

    class Creator : Parcelable.Creator<AdsFloorDetail> {
        override fun createFromParcel(parcel: Parcel): AdsFloorDetail {
            return AdsFloorDetail(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<AdsFloorDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdsFloorDetail> = Creator()
    }
}
