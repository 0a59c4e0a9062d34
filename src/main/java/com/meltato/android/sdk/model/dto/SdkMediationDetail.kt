/*
 * Holds the mediation settings for one ad format and resolves which ad network and unit id to use.
 * When AppHandle.isRemoteAdConfigEnabled is on and AdConfigStore.otAdFDtos is loaded, both values
 * come from the first remote entry with the same adsFormat and a non-blank network. Otherwise they
 * fall back to the local adsName and idAds. The class is Parcelable, and each nullable Int is
 * written after a 0/1 presence flag.
 */
package com.meltato.android.sdk.model.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.sdk_bmik.AdConfigStore
import com.google.sdk_bmik.AppHandle

data class SdkMediationDetail(
    var adsName: String? = null,
    var idAds: String? = null,
    var priority: Int? = 0,
    var number: Int? = 0,
    val adsFormat: String = "",
) : Parcelable {

    /**
     * Caches the matched remote entry. A null result is not stored, so the search runs again on
     * the next call. The cache is not parcelled and is left out of the data-class equals, hashCode
     * and toString.
     */
    private var otAdFDto: OtAdFDto? = null

    /**
     * Reads fields in exactly the order writeToParcel writes them. For example, a flag of 1
     * followed by 5 gives priority 5, while a flag of 0 gives null and reads no value.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString()!!
    )

    private fun getOtAdFDto(): OtAdFDto? {
        if (otAdFDto == null) {
            otAdFDto = AdConfigStore.otAdFDtos?.find {
                it.adsFormat == adsFormat && !it.adsNetwork.isNullOrBlank()
            }
        }
        return otAdFDto
    }

    /**
     * Returns idAds, or an empty string, whenever remote config is off or not loaded.
     */
    fun adUnitId(targetAdNetwork: String): String {
        if (!AppHandle.isRemoteAdConfigEnabled || AdConfigStore.otAdFDtos == null) {
            return idAds ?: ""
        }
        // Remote units are used only when the caller asks for the network this detail resolves to.
        // Any other network gets an empty list, which ends in the idAds fallback.
        val adsData = if (targetAdNetwork == getAdsNetwork())
            getOtAdFDto()?.data.orEmpty() else emptyList()
        // With priority 2, entries with priorities [1,2] pick the second one, while [1,3] picks
        // the first.
        val itemWithPriority = adsData.find { it.priority == priority }
            ?: adsData.firstOrNull()
        // A blank or missing remote unitId falls back to idAds, then to an empty string.
        return itemWithPriority?.unitId?.takeIf { it.isNotBlank() } ?: idAds ?: ""
    }

    fun getAdsNetwork(): String {
        return if (AppHandle.isRemoteAdConfigEnabled && AdConfigStore.otAdFDtos != null) {
            getOtAdFDto()?.adsNetwork ?: adsName ?: ""
        } else adsName ?: ""
    }

    /**
     * Changing this order breaks the private Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(adsName)
        parcel.writeString(idAds)
        if (priority == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(priority!!)
        }
        if (number == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(number!!)
        }
        parcel.writeString(adsFormat)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SdkMediationDetail> {
        override fun createFromParcel(parcel: Parcel): SdkMediationDetail {
            return SdkMediationDetail(parcel)
        }

        override fun newArray(size: Int): Array<SdkMediationDetail?> {
            return arrayOfNulls(size)
        }
    }
}
