/*
 * Loads AppLovin MAX interstitials for the SDK's interstitial base. One MaxEventRelay receives all
 * of the ad's callbacks, and the load result gets that relay as the ad, so presentAd only casts it
 * back and asks it to show.
 */
package com.google.ik_sdk.widget

import android.app.Activity
import android.content.Context
import com.applovin.mediation.ads.MaxInterstitialAd
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.google.ik_sdk.interstitial.InterstitialAdBase

/**
 * AppLovin MAX interstitials.
 */
class MaxAdLoader : InterstitialAdBase(AdNetwork.AD_MAX) {
    override fun requestAd(context: Context, unitId: String, result: LoadResult) {
        val relay = MaxEventRelay(result)
        val ad = MaxInterstitialAd(unitId, context)
        // Set before loadAd, because once loaded the relay's present calls show, and the lateinit
        // must hold this ad's showAd by then.
        relay.show = ad::showAd
        ad.setListener(relay)
        ad.setRevenueListener(relay)
        ad.loadAd()
    }

    override fun presentAd(activity: Activity?, ad: Any, events: ShowEvents) = (ad as MaxEventRelay).present(events)
}
