/*
 * Wraps a loaded ad of type T with its id, load flag and priority, plus mutable fields declared in
 * the class body. The hand-written equals and hashCode also cover those body fields, which the
 * data-class versions would skip.
 */
package com.meltato.android.sdk.model.dto

import com.google.sdk_bmik.LoadedAdsListener

data class BaseLoadedAdsDto<T>(
    var adId: String? = null,
    var isLoaded: Boolean = false,
    var loadedAd: T? = null,
    var priority: Int = 0
) {
    /**
     * Fields declared here are left out of copy(), toString() and componentN(), so copy() resets
     * them to their defaults.
     */
    var isPreventReload: Boolean = false
    var listener: LoadedAdsListener? = null
    var adsTarget: String = ""
    var adsName: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BaseLoadedAdsDto<*>

        if (adId != other.adId) return false
        if (isLoaded != other.isLoaded) return false
        // This comparison uses T's own equals, so the ad type decides whether two loaded ads
        // match.
        if (loadedAd != other.loadedAd) return false
        if (priority != other.priority) return false
        if (isPreventReload != other.isPreventReload) return false
        if (listener != other.listener) return false
        if (adsTarget != other.adsTarget) return false
        if (adsName != other.adsName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = adId?.hashCode() ?: 0
        result = 31 * result + isLoaded.hashCode()
        result = 31 * result + (loadedAd?.hashCode() ?: 0)
        // Every field checked in equals feeds this 31-based hash. Because all fields are vars,
        // changing one while the object sits in a hash set or map changes its hash.
        result = 31 * result + priority
        result = 31 * result + isPreventReload.hashCode()
        result = 31 * result + (listener?.hashCode() ?: 0)
        result = 31 * result + adsTarget.hashCode()
        result = 31 * result + adsName.hashCode()
        return result
    }
}
