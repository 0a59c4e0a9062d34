/*
 * Turns a slot's banner configuration into a load in the IkmWidgetAdView. It clears the widget and
 * picks a path from bannerAdsType: native banner, native, or any other value as a plain banner. It
 * then finds the first enabled detail of that type, inflates a container, sets it as adContainer
 * and adds it, and calls the matching widget load method with the shared listener. Every early
 * exit and any exception ends in listener.onAdsLoadFail.
 */
package com.meltato.android.sdk.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.meltato.android.sdk.R
import com.meltato.android.sdk.listener.CustomSDKAdsListenerAdapter
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BannerAdsDto
import com.google.sdk_bmik.AppLogger

internal class LoadAdBannerHandler : (BannerAdsDto?) -> Unit {

    private val listener: CustomSDKAdsListenerAdapter
    private val widget: IkmWidgetAdView
    private val context: Context
    private val adUnitId: String
    private val adTag: String
    private val layoutType : AdsLayoutType

    constructor(
        listener: CustomSDKAdsListenerAdapter,
        widget: IkmWidgetAdView,
        context: Context,
        adUnitId: String,
        adTag: String,
        layoutType: AdsLayoutType
    ){
        this.listener = listener
        this.widget = widget
        this.context = context
        this.adUnitId = adUnitId
        this.adTag = adTag
        this.layoutType = layoutType
    }

    override fun invoke(it: BannerAdsDto?) {
        // A null configuration has nothing to show, so it fails before the widget's children are
        // touched.
        if (it == null) {
            AppLogger.log("IkmWidgetAdView handleShowBannerAdsType no itemAd")
            listener.onAdsLoadFail()
            return
        }

        // Old children are removed so that only the container inflated below stays; any early
        // return after this point leaves the widget empty.
        widget.removeAllViews()

        try {
            // NATIVE_BANNER_AD and NATIVE_AD are checked by their value, and every other value
            // falls through to the banner branch.
            if (it.bannerAdsType == AdsType.NATIVE_BANNER_AD.value) {
                // Only an entry with the same adsType and enableAds set qualifies; if two entries
                // match, the first in list order wins.
                val detailAds = it.adsDetails.firstOrNull {
                    it.adsType == AdsType.NATIVE_BANNER_AD.value
                            && it.enableAds
                }
                if (detailAds == null) {
                    AppLogger.log("IkmWidgetAdView NATIVE_BANNER_AD screen disable")
                    listener.onAdsLoadFail()
                    return
                }
                // Inflated with no parent, so the root's layout params take effect only when
                // added; the widget's customControlLayoutRes chooses the view.
                val viewGroup =
                    LayoutInflater.from(context)
                        .inflate(widget.customControlLayoutRes, null, false)
                // A root that is not a ViewGroup cannot host the ad, so it counts as a load
                // failure.
                if (viewGroup !is ViewGroup) {
                    AppLogger.log("IkmWidgetAdView NATIVE_BANNER_AD viewGroup null")
                    listener.onAdsLoadFail()
                    return
                }
                widget.adContainer = viewGroup
                widget.addView(viewGroup)

                widget.loadNativeBannerAds(
                    context,
                    viewGroup,
                    adUnitId,
                    adTag,
                    layoutType,
                    true,
                    detailAds,
                    it,
                    listener
                )
            }else if(it.bannerAdsType == AdsType.NATIVE_AD.value){
                val detailAds = it.adsDetails.firstOrNull {
                    it.adsType == AdsType.NATIVE_AD.value
                            && it.enableAds
                }

                if (detailAds == null) {
                    AppLogger.log("IkmWidgetAdView NATIVE_AD screen disable")
                    listener.onAdsLoadFail()
                    return
                }
                val viewGroup =
                    LayoutInflater.from(context).inflate(widget.layoutRes, null, false)
                if (viewGroup !is ViewGroup) {
                    AppLogger.log("IkmWidgetAdView NATIVE_AD viewGroup null")
                    listener.onAdsLoadFail()
                    return
                }
                widget.addView(viewGroup)
                widget.adContainer = viewGroup
                // With no adLayout the default native loader runs; otherwise loadNativeAdsCustom
                // receives adLayout and, unlike loadNativeAds, takes no layoutType.
                if(widget.adLayout == null){
                    widget.loadNativeAds(
                        context,
                        viewGroup,
                        adUnitId,
                        adTag,
                        layoutType,
                        true,
                        detailAds,
                        it,
                        listener
                    )
                }
                else{
                    widget.loadNativeAdsCustom(
                        context,
                        viewGroup,
                        adUnitId,
                        adTag,
                        true,
                        detailAds,
                        it,
                        widget.adLayout!!,
                        listener
                    )
                }
            } else {
                // Also reached for unknown bannerAdsType values, so these are tried as a plain
                // banner.
                val detailAds = it.adsDetails.firstOrNull {
                    it.adsType == AdsType.BANNER_AD.value
                            && it.enableAds
                }
                if (detailAds == null) {
                    AppLogger.log("IkmWidgetAdView BANNER_AD screen disable")
                    listener.onAdsLoadFail()
                    return
                }

                // This path inflates the SDK's own layout_banner_control, not a layout supplied by
                // the widget.
                val viewGroup =
                    LayoutInflater.from(context).inflate(R.layout.layout_banner_control, null, false)

                if (viewGroup !is ViewGroup) {
                    AppLogger.log("IkmWidgetAdView BANNER viewGroup null")
                    listener.onAdsLoadFail()
                    return
                }

                widget.addView(viewGroup)

                widget.adContainer = viewGroup

                // isCollapseBanner is passed through from the configuration; the banner loader
                // takes no layoutType.
                widget.loadBannerAds(
                    context,
                    viewGroup,
                    adUnitId,
                    adTag,
                    true,
                    detailAds,
                    it,
                    it.isCollapseBanner,
                    listener,
                )
            }
        } catch (ex: Exception) {
            // Exceptions from inflation or the load calls are logged by their message and become
            // one load failure; a null message is logged as the text null.
            AppLogger.log(ex.message.toString())
            listener.onAdsLoadFail()
        }
    }
}
