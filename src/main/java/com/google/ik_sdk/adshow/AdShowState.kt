/*
 * Adapts house ads to the IkAdLoader contract. The format picks both the ad class and the tracking
 * key, so one class serves every full-screen format. requestAd loads the matching class and
 * reports to LoadResult. presentAd attaches a full-screen callback that maps show, dismiss,
 * failure and click onto ShowEvents, then shows the ad on the given activity.
 */
package com.google.ik_sdk.adshow

import android.app.Activity
import android.content.Context
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdFullScreenCallback
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdInterstitialLoadCallback
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdOpenLoadCallback
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.full_screen.interstital.DortaLorInterstitialAd
import com.dortalor.android.sdk.ads.model.full_screen.open.DortaLorOpenAd
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.google.ik_sdk.controller.IkAdLoader

/**
 * House ads (AD_IK) of one full-screen format, loaded and shown by the house-ad engine
 * (com.dortalor.sdk.ads): open ads as [DortaLorOpenAd], the others as [DortaLorInterstitialAd].
 */
class AdShowState(private val format: String = "open") : IkAdLoader(AdNetwork.AD_IK) {
    override fun getAdType(): String = format
    /**
     * For example, format "inter" gives "inter_" followed by the network name.
     */
    override fun getTrackingKey(): String = "${format}_${getNetworkName()}"

    override fun requestAd(context: Context, unitId: String, result: LoadResult) {
        // Only "open" is matched exactly; any other string loads an interstitial.
        if (format == "open") {
            DortaLorOpenAd().load(context, unitId, object : DortaLorAdOpenLoadCallback {
                override fun onAdLoaded(ad: DortaLorOpenAd) = result.onLoaded(ad)
                override fun onAdFailedToLoad(error: DortaLorAdError) = result.onFailed(IKAdError(error))
            })
        } else {
            DortaLorInterstitialAd().load(context, unitId, object : DortaLorAdInterstitialLoadCallback {
                override fun onAdLoaded(ad: DortaLorInterstitialAd) = result.onLoaded(ad)
                override fun onAdFailedToLoad(error: DortaLorAdError) = result.onFailed(IKAdError(error))
            })
        }
    }

    override fun presentAd(activity: Activity?, ad: Any, events: ShowEvents) {
        // A show needs an activity; without one the failure is reported at once and no callback is
        // attached.
        if (activity == null) {
            events.onFailed(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
            return
        }
        // One callback object serves both ad classes; it is set on the ad right before show, so
        // this show's events reach these ShowEvents.
        val callback = object : DortaLorAdFullScreenCallback {
            override fun onAdShowed() = events.onShowed()
            override fun onAdDismissed() = events.onClosed()
            // The engine gives no detail on a show failure, so one fixed error code stands for
            // every such failure.
            override fun onAdFailedToShow() = events.onFailed(IKAdError(IKSdkErrorCode.NETWORK_AD_NOT_VALID_TO_LOAD))
            override fun onAdClicked() = events.onClicked()
        }
        // The ad's runtime class chooses the branch, not format; an object of any other type
        // matches neither branch, and no event is sent.
        when (ad) {
            is DortaLorOpenAd -> ad.apply { fullScreenAdCallback = callback }.show(activity)
            is DortaLorInterstitialAd -> ad.apply { fullScreenAdCallback = callback }.show(activity)
        }
    }
}
