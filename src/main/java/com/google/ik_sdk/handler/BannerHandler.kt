/*
 * Builds a house-ad loader for the unit as a banner and starts its load on the main dispatcher. On
 * success it takes the first loaded ad's view, attaches a listener that relays impression and
 * click to that ad's trackers, and delivers the view as the loaded result. Load failures reach the
 * result as IKAdError.
 */
package com.google.ik_sdk.handler

import android.content.Context
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdListener
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.DortaLorAdType
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ads.AdLoadListener
import com.google.ik_sdk.banner.AdLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * House banners (AD_IK): the house-ad engine loads the unit's ad; the loaded banner is its web ad
 * view, whose impression and clicks request the ad's trackers.
 */
class BannerHandler : AdLoader(AdNetwork.AD_IK) {
    override fun requestAd(context: Context, unitId: String, result: LoadResult) {
        // Each request gets a new house-ad loader, so concurrent requests keep separate loaded ads
        // and errors.
        val loader = com.dortalor.sdk.ads.AdLoader().apply {
            adId = unitId
            adType = DortaLorAdType.BANNER.value
        }
        // A new scope on the main dispatcher is created per call; requestAd returns at once and
        // the outcome arrives through the listener.
        CoroutineScope(Dispatchers.Main).launch {
            loader.loadAd(context, object : AdLoadListener {
                override fun onAdLoaded() {
                    // first() throws NoSuchElementException if the loader reports loaded with an
                    // empty list.
                    val config = loader.loadedAds.first()
                    // When the loaded ad has no view, the load fails with the loader's error,
                    // which must be non-null at this point.
                    val view = config.adView ?: return result.onFailed(IKAdError(loader.error!!))
                    // Only impression and click reach the trackers; the other ad-view events are
                    // ignored.
                    view.setAdListener(object : DortaLorAdListener {
                        override fun onAdImpression(adId: String) = config.trackImpression()
                        override fun onAdClicked() = config.trackClick()
                        override fun onAdLoaded() {}
                        override fun onAdFailedToLoad(error: DortaLorAdError) {}
                        override fun onAdOpened() {}
                        override fun onAdClosed() {}
                    })
                    result.onLoaded(view)
                }

                override fun onAdFailedToLoad(error: DortaLorAdError) = result.onFailed(IKAdError(error))
            })
        }
    }
}
