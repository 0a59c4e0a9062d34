/*
 * Holds one backup ad entry (name, unit id, format) that can be passed through a Parcel. When
 * admin config is open and the config cache exists, it looks up the first cached entry with the
 * same format and a non-blank network, and uses that entry for both the network and the unit id.
 * Otherwise both fall back to the entry's own name and id.
 */
package com.meltato.android.sdk.model.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.sdk_bmik.AdConfigStore
import com.google.sdk_bmik.AppHandle

data class BackUpAdsDto(
    val adsName: String? = "",
    val idAds: String? = "",
    val adsFormat: String? = ""
) : Parcelable {

    // Lazily resolved config entry for this format that has a network set
    private var otAdFDto: OtAdFDto? = null
        get() {
            // The lookup runs again on every access until it finds a match, because only a
            // non-null result is stored.
            if (field == null) {
                field = AdConfigStore.provideCConfigCache()?.firstOrNull { config ->
                    config.adsFormat == adsFormat && !config.adsNetwork.isNullOrBlank()
                }
            }
            return field
        }

    val adsNetwork: String
        get() {
            if (AppHandle.isOpenAdminConfig() && AdConfigStore.provideCConfigCache() != null) {
                // For example, with adsName "a" and a matching cached entry whose network is "b",
                // this returns "b".
                return otAdFDto?.adsNetwork ?: adsName ?: ""
            }
            return adsName ?: ""
        }

    fun adUnitId(targetAdNetwork: String): String {
        if (AppHandle.isOpenAdminConfig() && AdConfigStore.provideCConfigCache() != null) {
            // The cached unit id is used only when the requested network equals the resolved one;
            // any other network gets idAds.
            if (targetAdNetwork == adsNetwork) {
                // If there is no matching entry, no data, or a null unitId, let is skipped and
                // execution falls through to return idAds.
                otAdFDto?.data?.firstOrNull()?.unitId?.let {
                    return if (it.isBlank()) {
                        idAds ?: ""
                    } else {
                        it
                    }
                }
            } else {
                return idAds ?: ""
            }
        }
        return idAds ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel. The cached entry is not
        // written, so it is looked up again after unparceling.
        parcel.writeString(adsName)
        parcel.writeString(idAds)
        parcel.writeString(adsFormat)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BackUpAdsDto> {
        override fun createFromParcel(parcel: Parcel): BackUpAdsDto {
            return BackUpAdsDto(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<BackUpAdsDto?> {
            return arrayOfNulls(size)
        }
    }
}
