/*
 * Holds the start and in-app full-screen ad settings, and lets a remote full-ad entry override the
 * ad network and unit id. The override applies only when remote config is enabled and
 * AdConfigStore has entries. Each getter checks AppHandle.isEnableRemote and AdConfigStore.otAds,
 * then reads the lazily found override entry, and falls back to the local field at any missing
 * step. Parcelize writes only the constructor properties, so the override entry is looked up again
 * after unparcelling.
 */
package com.meltato.android.sdk.model.dto

import android.os.Parcelable
import com.google.sdk_bmik.AdConfigStore
import com.google.sdk_bmik.AppHandle
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class FullAdsDto(
    var idAuto: Int,
    var startId: String,
    var startAdsName: String,
    var inAppId: String,
    var inAppAdsName: String,
    var fullAdsDetails: ArrayList<FullAdsDetails>,
    var customAppId: String?,
    var customAppAdsName: String?,
) : Parcelable {

    // Remote full-ad override: first full-ad entry that names a network, cached once found
    @IgnoredOnParcel
    private var otAdFDto: OtAdFDto? = null
        get() {
            // A null result is not remembered, so the search runs again on every access until a
            // matching entry appears.
            if (field == null) {
                field = AdConfigStore.otAds?.firstOrNull { item ->
                    item.adsFormat == AdsType.FULL_AD.value &&
                        !item.adsNetwork.isNullOrBlank()
                }
            }
            return field
        }

    fun getStartAdsNetwork(): String {
        // Start and in-app getters read the same override entry, so both return the same remote
        // network when one is set.
        return if (AppHandle.isEnableRemote && AdConfigStore.otAds != null) {
            val otAdFDto = this.otAdFDto ?: return startAdsName
            otAdFDto.adsNetwork ?: startAdsName
        } else startAdsName
    }

    fun getInAppAdsNetwork(): String {
        return if (AppHandle.isEnableRemote && AdConfigStore.otAds != null) {
            val otAdFDto = this.otAdFDto ?: return inAppAdsName
            otAdFDto.adsNetwork ?: inAppAdsName
        } else inAppAdsName
    }

    fun getStartUnitId(): String {
        if (!AppHandle.isEnableRemote || AdConfigStore.otAds == null) return startId
        val otAdFDto = this.otAdFDto ?: return startId
        val maxData = otAdFDto.data ?: return startId
        // Trimmed and case-sensitive, so " start " matches but "Start" does not.
        var result = maxData.find { it.unitType?.trim() == "start" }

        if (result == null) {
            // Without a "start" entry, the highest priority wins and a null priority counts as 0,
            // so priorities null, 2 and 1 pick the 2. An empty list yields null here and startId
            // is returned.
            result = maxData.maxByOrNull { it.priority ?: 0 } ?: maxData.firstOrNull()
        }

        return result?.unitId ?: startId
    }

    fun getInAppUnitId(): String {
        if (!AppHandle.isEnableRemote || AdConfigStore.otAds == null) return inAppId
        val otAdFDto = this.otAdFDto ?: return inAppId
        val maxData = otAdFDto.data ?: return inAppId
        // Same selection as getStartUnitId, keyed on "inapp".
        var result = maxData.find { it.unitType?.trim() == "inapp" }

        if (result == null) {
            result = maxData.maxByOrNull { it.priority ?: 0 } ?: maxData.firstOrNull()
        }

        return result?.unitId ?: inAppId
    }
}
