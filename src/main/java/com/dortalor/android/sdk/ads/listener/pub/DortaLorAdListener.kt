/*
 * Every event must be implemented, as none has a default; onAdImpression also receives the id of
 * the ad.
 */
package com.dortalor.android.sdk.ads.listener.pub

import com.dortalor.android.sdk.ads.model.DortaLorAdError

/**
 * Events of one house ad view: its load, then what happens while it is shown.
 */
interface DortaLorAdListener {
    fun onAdLoaded()
    fun onAdFailedToLoad(error: DortaLorAdError)
    fun onAdOpened()
    fun onAdClicked()
    fun onAdClosed()
    fun onAdImpression(adId: String)
}
