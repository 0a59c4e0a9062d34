/*
 * Adapts the web ad view's DortaLorAdListener to an AdLoader. On load it copies the response into
 * the loader, wraps the view into an AdConfig and adds it to loadedAds, then notifies the
 * AdLoadListener.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.data.sources.remote.model.DortaLorAdResponse
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdListener
import com.dortalor.android.sdk.ads.model.DortaLorAdError

/**
 * Listener xử lý DortaLorAdResponse khi load ad xong.
 */
class AdResponseListener(
    private val owner: AdLoader,
    private val response: DortaLorAdResponse,
    private val adView: WebAdView,
    private val listener: AdLoadListener
) : DortaLorAdListener {
    override fun onAdLoaded() {
        // This must run first: the AdConfig below reads the format and tracker lists that
        // applyResponse sets.
        owner.applyResponse(response)
        val adConfig = AdConfig(
            adView = adView,
            format = owner.format,
            adNetworkName = adView.networkName,
            type = owner.adType,
            revenue = adView.revenue,
            impressionTrackers = owner.impressionTrackers,
            clickTrackers = owner.clickTrackers
        ).apply {
            dataId = response.data?.id
            content = response.data?.content
        }
        // This makes loadedAds non-empty, which loadAd checks to decide between success and
        // fallback.
        owner.loadedAds.add(adConfig)
        listener.onAdLoaded()
    }

    /**
     * Only the error is recorded here; the listener is not called.
     */
    override fun onAdFailedToLoad(error: DortaLorAdError) {
        owner.error = error
    }


    override fun onAdOpened() {}
    override fun onAdClicked() {}
    override fun onAdClosed() {}
    override fun onAdImpression(adId: String) {}
}
