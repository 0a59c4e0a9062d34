/*
 * Loads app open ads through the Google Mobile Ads SDK and shows them as one IkAdLoader network.
 * requestAd starts an asynchronous portrait load, and its callback reports to the LoadResult.
 * presentAd later takes that loaded object and wraps it in a view. The view becomes the activity's
 * whole content, and show and close are reported through ShowEvents.
 */
package com.google.ik_sdk.adload

import android.app.Activity
import android.content.Context
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAdPresentationCallback
import com.google.android.gms.ads.appopen.AppOpenAdView
import com.google.ik_sdk.controller.IkAdLoader

/**
 * AdMob app open ads, shown in an AppOpenAdView that fills the host activity.
 */
open class AdLoadState(network: AdNetwork = AdNetwork.AD_MOB) : IkAdLoader(network) {
    override fun getAdType(): String = "open"
    /**
     * The key is "open_" followed by the network name, so a subclass built with another network
     * gets its own key.
     */
    override fun getTrackingKey(): String = "open_${getNetworkName()}"

    override fun requestAd(context: Context, unitId: String, result: LoadResult) {
        AppOpenAd.load(context, unitId, AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            OpenLoadCallback(result))
    }

    /**
     * Public and nested, so AdReadyState reuses it and only changes the request type.
     */
    class OpenLoadCallback(private val result: LoadResult) : AppOpenAd.AppOpenAdLoadCallback() {
        override fun onAppOpenAdLoaded(ad: AppOpenAd) = result.onLoaded(ad)
        override fun onAppOpenAdFailedToLoad(code: Int) = result.onFailed(IKAdError(code, "App open load failed: $code"))
    }

    override fun presentAd(activity: Activity?, ad: Any, events: ShowEvents) {
        // Without an activity there is nowhere to attach the view, so the show fails at once with
        // CONTEXT_NOT_VALID.
        if (activity == null) return events.onFailed(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
        val view = AppOpenAdView(activity)
        view.setAppOpenAdPresentationCallback(object : AppOpenAdPresentationCallback() {
            override fun onAppOpenAdClosed() = events.onClosed()
        })
        // The cast expects the object that this loader's callback passed to onLoaded; any other
        // type throws ClassCastException.
        view.setAppOpenAd(ad as AppOpenAd)
        // Replacing the content view makes the ad fill the activity, and onShowed is reported
        // right after this, without waiting for any presentation callback.
        activity.setContentView(view)
        events.onShowed()
    }
}
