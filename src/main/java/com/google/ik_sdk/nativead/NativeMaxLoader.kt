/*
 * Loads AppLovin MAX native ads through MaxNativeAdLoader and binds the MaxAd's native assets into
 * the shared layout, reusing NativeAdBase's show path.
 */
package com.google.ik_sdk.nativead

import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout

/**
 * AppLovin MAX native ads.
 */
class NativeMaxLoader : NativeAdBase(AdNetwork.AD_MAX) {
    override fun requestAd(context: Context, unitId: String, result: LoadResult) {
        // A new loader is made for each request, and its listener closes over this request's
        // result.
        val loader = MaxNativeAdLoader(unitId, context)
        loader.setNativeAdListener(object : MaxNativeAdListener() {
            // The MaxNativeAdView the SDK supplies is ignored. The MaxAd itself is reported, and
            // bindAd later fills the app's own layout from it.
            override fun onNativeAdLoaded(view: MaxNativeAdView?, ad: MaxAd) = result.onLoaded(ad)
            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) = result.onFailed(IKAdError(error))
        })
        loader.loadAd()
    }

    override fun bindAd(ad: Any, layout: IkmWidgetAdLayout) {
        // nativeAd may be null, and then every value passed to fill is null.
        val nativeAd = (ad as MaxAd).nativeAd
        layout.fill(nativeAd?.title, nativeAd?.body, nativeAd?.callToAction, nativeAd?.icon?.drawable)
    }
}
