/*
 * Loads and shows AppLovin MAX app open ads. As in the MAX rewarded loader, a MaxEventRelay wraps
 * the load result, is given the ad's showAd and receives its ad and revenue events. presentAd
 * expects that relay as the loaded ad.
 */
package com.google.ik_sdk.widget

import android.app.Activity
import android.content.Context
import com.applovin.mediation.ads.MaxAppOpenAd
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.google.ik_sdk.controller.IkAdLoader

/**
 * AppLovin MAX app open ads.
 */
class AdConfigState : IkAdLoader(AdNetwork.AD_MAX) {
    override fun getAdType(): String = "open"
    override fun getTrackingKey(): String = "open_${getNetworkName()}"

    override fun requestAd(context: Context, unitId: String, result: LoadResult) {
        val relay = MaxEventRelay(result)
        val ad = MaxAppOpenAd(unitId, context)
        relay.show = ad::showAd
        ad.setListener(relay)
        ad.setRevenueListener(relay)
        ad.loadAd()
    }

    override fun presentAd(activity: Activity?, ad: Any, events: ShowEvents) = (ad as MaxEventRelay).present(events)
}
