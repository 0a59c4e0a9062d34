/*
 * Rewarded loaders for three networks that share the reward type and tracking key. The AdMob
 * loader loads and shows a RewardedAd and forwards its open, close, reward, failure and paid
 * events to ShowEvents. The Ad Manager loader keeps all of that and changes only the request. The
 * MAX loader routes load and show through a MaxEventRelay, and presentAd expects that relay as the
 * loaded ad.
 */
package com.google.ik_sdk.reward

import android.app.Activity
import android.content.Context
import com.applovin.mediation.ads.MaxRewardedAd
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.ik_sdk.controller.IkAdLoader
import com.google.ik_sdk.widget.MaxEventRelay

/** A loader of rewarded ads. */
abstract class RewardAdBase(adNetwork: AdNetwork) : IkAdLoader(adNetwork) {
    final override fun getAdType(): String = "reward"
    final override fun getTrackingKey(): String = "reward_${getNetworkName()}"
}

/**
 * AdMob rewarded ads.
 */
open class RewardAdMobLoader(adNetwork: AdNetwork = AdNetwork.AD_MOB) : RewardAdBase(adNetwork) {
    /**
     * This hook can be overridden; the Ad Manager subclass returns a PublisherAdRequest instead.
     */
    open fun request(): Any = AdRequest.Builder().build()

    override fun requestAd(context: Context, unitId: String, result: LoadResult) {
        // The load callback reports this same RewardedAd instance, which presentAd later casts
        // back.
        val ad = RewardedAd(context, unitId)
        val callback = object : RewardedAdLoadCallback() {
            override fun onRewardedAdLoaded() = result.onLoaded(ad)
            override fun onRewardedAdFailedToLoad(code: Int) = result.onFailed(IKAdError(code, "Rewarded load failed: $code"))
        }
        // Matching on the runtime request type picks the right loadAd overload; a type other than
        // these two fails the cast.
        when (val request = request()) {
            is PublisherAdRequest -> ad.loadAd(request, callback)
            else -> ad.loadAd(request as AdRequest, callback)
        }
    }

    override fun presentAd(activity: Activity?, ad: Any, events: ShowEvents) {
        // Without an activity, the show fails at once with CONTEXT_NOT_VALID and nothing is shown.
        if (activity == null) return events.onFailed(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
        ad as RewardedAd
        // The paid listener is set before show, so revenue from this impression reaches
        // events.onPaid.
        ad.setOnPaidEventListener { events.onPaid(it.valueMicros, it.currencyCode) }
        ad.show(activity, object : RewardedAdCallback() {
            override fun onRewardedAdOpened() = events.onShowed()
            override fun onRewardedAdClosed() = events.onClosed()
            override fun onUserEarnedReward(item: RewardItem) = events.onRewarded()
            override fun onRewardedAdFailedToShow(code: Int) = events.onFailed(IKAdError(code, "Rewarded show failed: $code"))
        })
    }
}

/**
 * Google Ad Manager rewarded ads.
 */
class RewardAdManagerLoader : RewardAdMobLoader(AdNetwork.AD_MANAGER) {
    override fun request(): Any = PublisherAdRequest.Builder().build()
}

/**
 * AppLovin MAX rewarded ads.
 */
class RewardMaxLoader : RewardAdBase(AdNetwork.AD_MAX) {
    override fun requestAd(context: Context, unitId: String, result: LoadResult) {
        val relay = MaxEventRelay(result)
        val ad = MaxRewardedAd.getInstance(unitId, context)
        // The relay is given the ad's showAd so that present can start the show later.
        relay.show = ad::showAd
        ad.setListener(relay)
        ad.setRevenueListener(relay)
        ad.loadAd()
    }

    override fun presentAd(activity: Activity?, ad: Any, events: ShowEvents) = (ad as MaxEventRelay).present(events)
}
