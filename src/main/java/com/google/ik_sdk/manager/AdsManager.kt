package com.google.ik_sdk.manager

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto

/**
 * The ad config the SDK runs on, as the config loaders last stored it: the network config per
 * format and the per-screen details (enabled, label, show gap) per placement kind.
 */
class AdsManager {
    var openData: IKSdkOpenDto? = null
    var interData: IKSdkInterDto? = null
    var prodOpenData: IKSdkProdWidgetDto? = null
    var prodInterData: IKSdkProdWidgetDto? = null
    var prodWidgetData: IKSdkProdWidgetDto? = null
    var customNclData: IKSdkCustomNCLDto? = null
    var adList: List<IKSdkDataOpLocalDto>? = null

    fun getOpenData(): IKSdkOpenDto? = openData

    fun loadAdList(): List<IKSdkDataOpLocalDto>? = adList

    fun loadProdOpenDetail(screen: String): IKSdkProdWidgetDetailDto? = prodOpenData.detail(screen)

    fun getInterDetail(screen: String): IKSdkProdWidgetDetailDto? = prodInterData.detail(screen)

    fun fetchWidgetDetail(screen: String): IKSdkProdWidgetDetailDto? = prodWidgetData.detail(screen)

    fun getCustomNclDetail(screen: String): IKSdkCustomNCLDetailDto? =
        customNclData?.data?.firstOrNull { it.screenName == screen }

    private fun IKSdkProdWidgetDto?.detail(screen: String) = this?.data?.firstOrNull { it.screenName == screen }

    companion object {
        @JvmField
        val instance: AdsManager? = AdsManager()

        @JvmStatic
        fun getInstance(): AdsManager? = instance
    }
}
