/*
 * Requests AdMob unified native ads and binds their headline, body, call to action and icon into
 * the shared layout. Load results go back through LoadResult, and showing goes through
 * NativeAdBase.
 */
package com.google.ik_sdk.nativead

import android.content.Context
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.UnifiedNativeAd

/**
 * AdMob native ads.
 */
class NativeAdMobLoader : NativeAdBase(AdNetwork.AD_MOB) {
    override fun requestAd(context: Context, unitId: String, result: LoadResult) {
        AdLoader.Builder(context, unitId)
            .forUnifiedNativeAd { result.onLoaded(it) }
            .withAdListener(object : AdListener() {
                // The callback gives only an int code, which goes into both the error and its
                // message; code 3 gives "AdMob load failed: 3".
                override fun onAdFailedToLoad(code: Int) = result.onFailed(IKAdError(code, "AdMob load failed: $code"))
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    override fun bindAd(ad: Any, layout: IkmWidgetAdLayout) {
        // ad must be the UnifiedNativeAd passed to onLoaded, or the cast throws.
        ad as UnifiedNativeAd
        layout.fill(ad.headline, ad.body, ad.callToAction, ad.icon?.drawable)
    }
}
