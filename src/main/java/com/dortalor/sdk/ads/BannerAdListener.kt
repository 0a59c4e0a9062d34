/*
 * Resumes a banner load's continuation with true after adding the view to manager.loadedAds, or
 * false after storing the error. It also records the impression id on the manager.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdListener
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class BannerAdListener(
    private val manager: BannerAdManager,
    private val continuation: Continuation<Any?>,
    private val adView: WebAdView,
) : DortaLorAdListener {

    override fun onAdFailedToLoad(error: DortaLorAdError) {
        manager.error = error
        continuation.resume(false)
    }

    override fun onAdOpened() {}

    override fun onAdClicked() {}

    override fun onAdClosed() {}

    override fun onAdImpression(adId: String) {
        manager.impressionId = adId
    }

    override fun onAdLoaded() {
        manager.loadedAds.add(adView)
        continuation.resume(true)
    }
}
