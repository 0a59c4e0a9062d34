/*
 * Result of one interstitial load request: the loaded ad on success, or an error with a code and
 * message.
 */
package com.dortalor.android.sdk.ads.listener.pub

import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.full_screen.interstital.DortaLorInterstitialAd

interface DortaLorAdInterstitialLoadCallback {
    fun onAdLoaded(ad: DortaLorInterstitialAd)
    fun onAdFailedToLoad(error: DortaLorAdError)
}
