/*
 * Receives the ad callbacks for one load and reports the result through AdResultResumer, using the
 * continuation held by the AdLoadState.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdListener
import com.dortalor.android.sdk.ads.model.DortaLorAdError

class AdLoadListener2(
    private val loader: AdLoadState,
    private val webAdView: WebAdView
) : DortaLorAdListener {

    override fun onAdImpression(adId: String) {
    }

    override fun onAdLoaded() {
        // On success, the web view is added to clickTrackers before the continuation resumes.
        loader.adLoader.clickTrackers.add(webAdView)
        AdResultResumer.resume(true, loader.continuation)
    }

    override fun onAdFailedToLoad(error: DortaLorAdError) {
        // The error is stored before resuming, so code that runs after the resume can read it.
        loader.adLoader.error = error
        AdResultResumer.resume(false, loader.continuation)
    }

    override fun onAdClicked() {}

    override fun onAdClosed() {}

    override fun onAdOpened() {}
}
