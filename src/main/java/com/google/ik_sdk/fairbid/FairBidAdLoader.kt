/*
 * Adapts FairBid's placement-keyed interstitial callbacks to the base class's load results and
 * show events. Load results wait in requests under their placement id until FairBid reports the
 * placement available or unavailable. Show events are held per placement from presentAd until hide
 * or show failure. The placement id string itself is handed on as the loaded ad, and presentAd
 * casts it back.
 */
package com.google.ik_sdk.fairbid

import android.app.Activity
import android.content.Context
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.Interstitial
import com.fyber.fairbid.ads.InterstitialListener
import com.google.ik_sdk.interstitial.InterstitialAdBase

/**
 * FairBid interstitials. FairBid reports per placement id, which is also the loaded ad.
 */
class FairBidAdLoader : InterstitialAdBase(AdNetwork.AD_FAIR_BID), InterstitialListener {
    /**
     * Several loads of one placement queue here, and a single availability callback answers and
     * removes them all.
     */
    private val requests = HashMap<String, MutableList<LoadResult>>()
    private val showing = HashMap<String, ShowEvents>()

    override fun requestAd(context: Context, unitId: String, result: LoadResult) {
        // Registers this instance as FairBid's interstitial listener before every request.
        Interstitial.setInterstitialListener(this)
        requests.getOrPut(unitId) { ArrayList() }.add(result)
        Interstitial.request(unitId)
    }

    override fun presentAd(activity: Activity?, ad: Any, events: ShowEvents) {
        // The ad must be the String placement id that onLoaded delivered; any other type throws
        // ClassCastException.
        ad as String
        showing[ad] = events
        Interstitial.show(ad, activity)
    }

    override fun onAvailable(placementId: String) { requests.remove(placementId)?.forEach { it.onLoaded(placementId) } }
    override fun onUnavailable(placementId: String) {
        requests.remove(placementId)?.forEach { it.onFailed(IKAdError(IKSdkErrorCode.NO_AD_FROM_SDK)) }
    }

    override fun onShow(placementId: String, impressionData: ImpressionData) {
        showing[placementId]?.onShowed()
        // The net payout is scaled by one million to a Long, so 0.0025 gives 2500.
        showing[placementId]?.onPaid((impressionData.netPayout * 1_000_000).toLong(), impressionData.currency)
    }

    override fun onClick(placementId: String) { showing[placementId]?.onClicked() }
    /**
     * Hide and show failure remove the entry, so later callbacks for that placement find no
     * events; onShow and onClick leave it in place.
     */
    override fun onHide(placementId: String) { showing.remove(placementId)?.onClosed() }
    override fun onShowFailure(placementId: String, impressionData: ImpressionData) {
        showing.remove(placementId)?.onFailed(IKAdError(IKSdkErrorCode.NO_AD_FROM_SDK))
    }
}
