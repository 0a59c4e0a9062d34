/*
 * Relays each event to the loader's fullScreenCallback and does nothing when that callback is
 * null.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdFullScreenCallback

/**
 * Forwards the show events of the shown config to the loader's callback; once the ad is dismissed
 * or fails to show, the config leaves the loader, so each loaded ad is shown once.
 */
class AdDismissListener(private val owner: AdLoader) : DortaLorAdFullScreenCallback {
    override fun onAdShowed() {
        owner.fullScreenCallback?.onAdShowed()
    }

    override fun onAdDismissed() {
        // Removes the head of loadedAds, taking the shown ad to be the first one; on an empty list
        // removeFirstOrNull does nothing.
        owner.loadedAds.removeFirstOrNull()
        owner.fullScreenCallback?.onAdDismissed()
    }

    override fun onAdFailedToShow() {
        // Removes the ad the same way as on dismiss, so a failed show does not retry the same ad.
        owner.loadedAds.removeFirstOrNull()
        owner.fullScreenCallback?.onAdFailedToShow()
    }

    override fun onAdImpression(adId: String) {
        owner.fullScreenCallback?.onAdImpression(adId)
    }

    override fun onAdClicked() {
        owner.fullScreenCallback?.onAdClicked()
    }
}
