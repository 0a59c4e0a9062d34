/*
 * Result of one open-ad load request: the loaded ad, or the error of the failure.
 */
package com.dortalor.android.sdk.ads.listener.pub

import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.full_screen.open.DortaLorOpenAd

interface DortaLorAdOpenLoadCallback {
    fun onAdLoaded(ad: DortaLorOpenAd)
    fun onAdFailedToLoad(error: DortaLorAdError)
}
