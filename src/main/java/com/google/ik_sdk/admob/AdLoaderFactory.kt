/*
 * Adds AdMob banners to the shared AdLoader flow. It works like the Ad Manager banner loader, but
 * uses an AdView and a plain AdRequest.
 */
package com.google.ik_sdk.admob

import android.content.Context
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.ik_sdk.banner.AdLoader

/**
 * AdMob banners.
 */
class AdLoaderFactory : AdLoader(AdNetwork.AD_MOB) {
    override fun requestAd(context: Context, unitId: String, result: LoadResult) {
        val view = AdView(context)
        view.adUnitId = unitId
        view.adSize = AdSize.BANNER
        view.adListener = object : AdListener() {
            // The loaded view is passed on as the ad object; a failure carries the SDK's error
            // code both as the code and inside the message.
            override fun onAdLoaded() = result.onLoaded(view)
            override fun onAdFailedToLoad(code: Int) = result.onFailed(IKAdError(code, "AdMob load failed: $code"))
        }
        view.loadAd(AdRequest.Builder().build())
    }
}
