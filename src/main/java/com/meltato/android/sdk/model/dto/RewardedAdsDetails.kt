/*
 * Describes a rewarded ad placement. When AppHandle.isOtherAdConfigEnabled is true and
 * AdConfigStore.otherAdConfigs is non-null, adUnitId and adsNetwork can come from a shared
 * rewarded-ad config entry; otherwise they come from idAds and adsName. Only the five constructor
 * fields are parcelled.
 */
package com.meltato.android.sdk.model.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.sdk_bmik.AppHandle
import com.google.sdk_bmik.AdConfigStore

import kotlin.collections.firstOrNull

data class RewardedAdsDetails(
    var enableAds: Boolean,
    var adsName: String,
    var idAds: String,
    var screenName: String,
    var adsType: String
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    /**
     * Not a constructor property, so it is left out of equals, hashCode, copy and parcelling, and
     * such instances repeat the lookup.
     */
    private var otAdFDto: OtAdFDto? = null

    // First configured rewarded-ad entry that names an ad network, cached after lookup
    private fun getOtAdFDto(): OtAdFDto? {
        // Caches only a found entry; when none matches, each call scans the list again.
        if (otAdFDto == null) {
            otAdFDto =
                AdConfigStore.otherAdConfigs?.firstOrNull { it.adsFormat == AdsType.REWARD_AD.value && !it.adsNetwork.isNullOrBlank() }
        }

        return otAdFDto
    }
    val adUnitId: String
        get() {
            return if (AppHandle.isOtherAdConfigEnabled && AdConfigStore.otherAdConfigs != null) {
                // Falls back to idAds when no entry matches, its data is null or empty, or the
                // first item's unitId is null.
                getOtAdFDto()?.data?.firstOrNull()?.unitId ?: idAds
            } else idAds
        }

    val adsNetwork: String
        get() {
            return if (AppHandle.isOtherAdConfigEnabled && AdConfigStore.otherAdConfigs != null) {
                getOtAdFDto()?.adsNetwork ?: adsName
            } else adsName
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enableAds) 1 else 0)
        parcel.writeString(adsName)
        parcel.writeString(idAds)
        parcel.writeString(screenName)
        parcel.writeString(adsType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardedAdsDetails> {
        override fun createFromParcel(parcel: Parcel): RewardedAdsDetails {
            return RewardedAdsDetails(parcel)
        }

        override fun newArray(size: Int): Array<RewardedAdsDetails?> {
            return arrayOfNulls(size)
        }
    }
}
