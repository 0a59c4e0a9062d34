/*
 * Loads and shows AdMob interstitials. Each ad gets one listener that handles its load result and
 * its later show events. Those events are matched to the ShowEvents registered in presentAd
 * through a map keyed by ad. Paid events are also relayed, with the value in micros and its
 * currency code.
 */
package com.google.ik_sdk.admob

import android.app.Activity
import android.content.Context
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.ik_sdk.interstitial.InterstitialAdBase

/**
 * AdMob interstitials.
 */
class AdMobAdapter : InterstitialAdBase(AdNetwork.AD_MOB) {
    /**
     * presentAd adds the entry and close removes it, so the map holds an ad only between its show
     * and its dismiss.
     */
    private val events = HashMap<InterstitialAd, ShowEvents>()

    override fun requestAd(context: Context, unitId: String, result: LoadResult) {
        val ad = InterstitialAd(context)
        ad.adUnitId = unitId
        ad.adListener = object : AdListener() {
            override fun onAdLoaded() = result.onLoaded(ad)
            override fun onAdFailedToLoad(code: Int) = result.onFailed(IKAdError(code, "AdMob load failed: $code"))
            override fun onAdOpened() { events[ad]?.onShowed() }
            override fun onAdClicked() { events[ad]?.onClicked() }
            override fun onAdClosed() { events.remove(ad)?.onClosed() }
        }
        // Revenue that arrives before presentAd or after close finds no entry and is not reported.
        ad.setOnPaidEventListener { events[ad]?.onPaid(it.valueMicros, it.currencyCode) }
        ad.loadAd(AdRequest.Builder().build())
    }

    override fun presentAd(activity: Activity?, ad: Any, events: ShowEvents) {
        ad as InterstitialAd
        this.events[ad] = events
        ad.show()
    }
}
