/*
 * Adapts internal load events to the public open-ad callback, so load results reach app code in
 * its own terms.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdOpenLoadCallback
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.full_screen.open.DortaLorOpenAd

/** Forwards load events to the public open-ad callback, handing it the ad given at construction. */
class OpenAdLoadListener(
    private val callback: DortaLorAdOpenLoadCallback,
    private val ad: DortaLorOpenAd
) : AdLoadListener {
    /**
     * Each success hands over the same ad instance.
     */
    override fun onAdLoaded() = callback.onAdLoaded(ad)
    override fun onAdFailedToLoad(error: DortaLorAdError) = callback.onAdFailedToLoad(error)
}
