/*
 * Turns a fetched ad config into a native ad load. It takes the first enabled native entry,
 * inflates widget.layoutRes into the widget, and passes that container, the entry and
 * widget.adLayout to loadNativeAdsCustomWithAdView. Each early stop is logged and sent to
 * listener.onAdsLoadFail: a null config, no enabled entry, a layout root that is not a ViewGroup,
 * a null adLayout, or an exception.
 */
package com.meltato.android.sdk.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BannerAdsDto
import com.google.sdk_bmik.AppLogger

internal class NativeWithAdViewCallback(
    private val listener: NativeWithAdViewWidgetListener,
    private val widget: IkmWidgetAdView,
    private val inflateContext: Context,
    private val context: Context,
    private val adUnitId: String,
    private val adPlacement: String,
    private val nativeAdView: IkmNativeAdView,
) : ((BannerAdsDto?) -> Unit) {
    override fun invoke(adsDto: BannerAdsDto?) {
        // A null config fails before the widget's current views are touched.
        val itemAd = adsDto ?: run {
            AppLogger.log("IkmWidgetAdView loadNativeWithAdView no itemAd")
            listener.onAdsLoadFail()
            return
        }
        // From this point the old content is gone, so every later failure leaves the widget empty.
        widget.removeAllViews()
        try {
            // Only the first match counts; for entries [banner, disabled native, enabled native],
            // the third one is used.
            val data = itemAd.adsDetails.firstOrNull {
                it.adsType == AdsType.NATIVE_AD.value && it.enableAds
            }
            if (data == null) {
                AppLogger.log("IkmWidgetAdView loadNativeWithAdView screen disable")
                listener.onAdsLoadFail()
                return
            }
            val inflater = LayoutInflater.from(inflateContext)
            val view: View =
                inflater.inflate(widget.layoutRes, null, false)
            if (view is ViewGroup) {
                widget.addView(view)
                val adView = view
                widget.adContainer = adView
                widget.adLayout?.let {
                    widget.loadNativeAdsCustomWithAdView(
                        context,
                        adView,
                        adUnitId,
                        adPlacement,
                        data,
                        it,
                        nativeAdView,
                        listener
                    )

                } ?: run {
                    AppLogger.log("IkmWidgetAdView loadNativeWithAdView CustomNativeAdLayout null")
                    listener.onAdsLoadFail()
                }
            } else {
                AppLogger.log("IkmWidgetAdView loadNativeWithAdView viewGroup null")
                listener.onAdsLoadFail()
            }
        } catch (e: Exception) {
            AppLogger.log(e.message.toString())
            listener.onAdsLoadFail()
        }
    }
}
