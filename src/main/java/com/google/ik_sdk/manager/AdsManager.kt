/*
 * A plain holder of ad config: config loaders assign the fields, and readers get a format's
 * network config or one screen's detail from the open, interstitial or widget detail lists. The
 * companion creates a single instance when the class is initialized, and getInstance returns it;
 * as written it is never null despite the nullable type. Fields have no synchronization, so
 * readers see whatever was assigned last.
 */
package com.google.ik_sdk.manager

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkAudioIconDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkMRECDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto

/**
 * The ad config the SDK runs on, as the config loaders last stored it: the network config per
 * format and the per-screen details (enabled, label, show gap) per placement kind.
 */
class AdsManager {
    var openConfig: IKSdkOpenDto? = null
    var interConfig: IKSdkInterDto? = null
    var bannerConfig: IKSdkBannerDto? = null
    var bannerInlineConfig: IKSdkBannerInlineDto? = null
    var bannerCollapseConfig: IKSdkBannerCollapseDto? = null
    var mrecConfig: IKSdkMRECDto? = null
    var nativeConfig: IKSdkNativeDto? = null
    var nativeFullScreenConfig: IKSdkNativeFullScreenDto? = null
    var audioIconConfig: IKSdkAudioIconDto? = null
    var customNclConfig: IKSdkCustomNCLDto? = null
    /**
     * Detail lists are searched in order: the first entry with a matching screen name wins, and
     * later duplicates are ignored.
     */
    var prodOpenDetails: List<IKSdkProdWidgetDetailDto>? = null
    var prodInterDetails: List<IKSdkProdWidgetDetailDto>? = null
    var prodWidgetDetails: List<IKSdkProdWidgetDetailDto>? = null
    var adListConfig: List<IKSdkDataOpLocalDto>? = null

    fun getOpenData(): IKSdkOpenDto? = openConfig

    fun loadAdList(): List<IKSdkDataOpLocalDto>? = adListConfig

    fun loadProdOpenDetail(screen: String): IKSdkProdWidgetDetailDto? = prodOpenDetails.detail(screen)

    fun getInterDetail(screen: String): IKSdkProdWidgetDetailDto? = prodInterDetails.detail(screen)

    fun fetchWidgetDetail(screen: String): IKSdkProdWidgetDetailDto? = prodWidgetDetails.detail(screen)

    /**
     * A null NCL config, null data or no matching screen all give null.
     */
    fun getCustomNclDetail(screen: String): IKSdkCustomNCLDetailDto? =
        customNclConfig?.data?.firstOrNull { it.screenName == screen }

    /**
     * A null list or no match gives null; names must match exactly, case included.
     */
    private fun List<IKSdkProdWidgetDetailDto>?.detail(screen: String) = this?.firstOrNull { it.screenName == screen }

    companion object {
        /**
         * JvmField exposes the instance to Java as a static field.
         */
        @JvmField
        val instance: AdsManager? = AdsManager()

        @JvmStatic
        fun getInstance(): AdsManager? = instance
    }
}
