/*
 * Events of a shown full-screen ad; impression and click have empty defaults, so implementers may
 * skip them.
 */
package com.dortalor.android.sdk.ads.listener.pub

/**
 * Events of a full-screen house ad while it is shown.
 */
interface DortaLorAdFullScreenCallback {
    fun onAdShowed()
    fun onAdDismissed()
    fun onAdFailedToShow()
    fun onAdImpression(adId: String) {}
    fun onAdClicked() {}
}
