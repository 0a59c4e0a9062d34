/*
 * Turns the activity's ad events into tracker requests and callbacks; the load, fail, open and
 * close events are ignored.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdListener
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.view.DortaLorAdActivity

/**
 * Listens to the web ad shown in [activity]: impressions and clicks request the ad's trackers and
 * reach the full-screen callback.
 */
class ActivityAdListener(private val activity: DortaLorAdActivity) : DortaLorAdListener {
    override fun onAdImpression(adId: String) {
        // Returns without tracking or callback when the activity holds no ad data.
        val config = activity.adData ?: return
        config.trackImpression()
        // Reports the config's dataId when it is set, and the event's adId only when dataId is
        // null.
        config.fullScreenCallback?.onAdImpression(config.dataId ?: adId)
    }

    override fun onAdClicked() {
        val config = activity.adData ?: return
        config.trackClick()
        config.fullScreenCallback?.onAdClicked()
    }

    override fun onAdLoaded() {}
    override fun onAdFailedToLoad(error: DortaLorAdError) {}
    override fun onAdOpened() {}
    override fun onAdClosed() {}
}
