/*
 * Adds Ad Manager banners to the shared AdLoader flow. requestAd builds a PublisherAdView in the
 * standard banner size, connects its listener to the LoadResult and then starts the load.
 */
package com.google.ik_sdk.admanager

import android.content.Context
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.google.ik_sdk.banner.AdLoader

/**
 * Google Ad Manager banners.
 */
class AdLoaderImpl : AdLoader(AdNetwork.AD_MANAGER) {
    override fun requestAd(context: Context, unitId: String, result: LoadResult) {
        val view = PublisherAdView(context)
        view.adUnitId = unitId
        view.setAdSizes(AdSize.BANNER)
        view.adListener = object : AdListener() {
            // The view itself is passed on as the loaded ad, so the caller places the very view
            // that holds the ad.
            override fun onAdLoaded() = result.onLoaded(view)
            override fun onAdFailedToLoad(code: Int) = result.onFailed(IKAdError(code, "Ad Manager load failed: $code"))
        }
        // The load starts only after the listener is set, so no load event is missed.
        view.loadAd(PublisherAdRequest.Builder().build())
    }
}
