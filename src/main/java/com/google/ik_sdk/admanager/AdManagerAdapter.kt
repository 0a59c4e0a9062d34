/*
 * Loads and shows Ad Manager interstitials in the shared InterstitialAdBase flow. requestAd
 * creates the ad with one listener that serves both the load and the later show. presentAd records
 * the caller's ShowEvents for that ad before calling show(). The listener then looks them up by ad
 * to relay open, click and close.
 */
package com.google.ik_sdk.admanager

import android.app.Activity
import android.content.Context
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd
import com.google.ik_sdk.interstitial.InterstitialAdBase

/**
 * Google Ad Manager interstitials.
 */
class AdManagerAdapter : InterstitialAdBase(AdNetwork.AD_MANAGER) {
    /**
     * Maps each ad to the ShowEvents of its current show; an entry lives from presentAd until
     * onAdClosed removes it.
     */
    private val events = HashMap<PublisherInterstitialAd, ShowEvents>()

    override fun requestAd(context: Context, unitId: String, result: LoadResult) {
        val ad = PublisherInterstitialAd(context)
        ad.adUnitId = unitId
        ad.adListener = object : AdListener() {
            override fun onAdLoaded() = result.onLoaded(ad)
            override fun onAdFailedToLoad(code: Int) = result.onFailed(IKAdError(code, "Ad Manager load failed: $code"))
            // Events from an ad that was never presented find no entry and are dropped.
            override fun onAdOpened() { events[ad]?.onShowed() }
            override fun onAdClicked() { events[ad]?.onClicked() }
            override fun onAdClosed() { events.remove(ad)?.onClosed() }
        }
        ad.loadAd(PublisherAdRequest.Builder().build())
    }

    override fun presentAd(activity: Activity?, ad: Any, events: ShowEvents) {
        ad as PublisherInterstitialAd
        // Stored before show() so that the open callback can already find it.
        this.events[ad] = events
        ad.show()
    }
}
