/*
 * Holds the state of one full-screen ad: loaded AdConfig entries, fields copied from a server
 * response, and the last error. loadAd tries the main load, then the fallback, each capped at ten
 * seconds, and reports to the listener. showAd then launches DortaLorAdActivity with the first
 * loaded config, so it needs adId set and a prior successful load.
 */
package com.dortalor.sdk.ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dortalor.android.sdk.ads.data.sources.remote.model.DortaLorAdResponse
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdFullScreenCallback
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.DortaLorAdFormat
import com.dortalor.android.sdk.ads.model.DortaLorAdType
import com.dortalor.android.sdk.ads.view.DortaLorAdActivity
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Trạng thái load ad và hiển thị ad full-screen.
 */
class AdLoader {
    val loadedAds = ArrayList<AdConfig>()

    var content: String? = null
    var price: Double? = null
    var network: String? = null
    /**
     * Starts as the default error, so a failure path that sets no error still reports one.
     */
    var error: DortaLorAdError? = AdErrorFactory.defaultError()
    var format: String = DortaLorAdFormat.DISPLAY.value
    var adType: String = DortaLorAdType.INTERSTITIAL.value
    var impressionTrackers = ArrayList<String>()
    var clickTrackers = ArrayList<String>()

    var fullScreenCallback: DortaLorAdFullScreenCallback? = null

    var adId: String? = null


    /**
     * Loads one ad for [adId] and [adType]: the server's ad, else its fallback ad; [listener] hears
     * the outcome.
     */
    suspend fun loadAd(context: Context, listener: AdLoadListener) {
        // Reset so an error from an earlier attempt is not reported for this one.
        error = AdErrorFactory.defaultError()
        loadWithTimeout(context)
        // The fallback runs only when the main load added no config, for example after a timeout
        // or a failure.
        if (loadedAds.isEmpty()) loadFallbackWithTimeout(context)
        if (loadedAds.isNotEmpty()) listener.onAdLoaded() else listener.onAdFailedToLoad(error ?: AdErrorFactory.defaultError())
    }

    suspend fun loadWithTimeout(context: Context) {
        // After 10,000 ms the block is cancelled and null is returned instead of an exception, so
        // loadAd continues to its empty check.
        withTimeoutOrNull(10_000L) {
            LoadAdTimeoutBlock(context,this@AdLoader)
        }
    }

    suspend fun loadFallbackWithTimeout(context: Context) {
        withTimeoutOrNull(10_000L) {
            LoadFallbackTimeoutBlock(context, this@AdLoader)
        }
    }

    /**
     * When format is missing, DISPLAY is used; content, price and network become null when data is
     * null.
     */
    fun applyResponse(response: DortaLorAdResponse) {
        val data = response.data
        content = data?.content
        price = data?.price
        network = data?.network
        format = data?.format ?: DortaLorAdFormat.DISPLAY.value
        // Trackers are appended to the existing lists rather than replacing them.
        impressionTrackers.addAll(data?.impressiontracker ?: emptyList())
        clickTrackers.addAll(data?.clicktracker ?: emptyList())
        data?.lurl
    }

    /**
     * Each check that fails calls onAdFailedToShow and returns without starting an activity.
     */
    fun showAd(activity: Activity) {
        if (adId == null) {
            fullScreenCallback?.onAdFailedToShow()
            return
        }
        if (activity.isFinishing || activity.isDestroyed) {
            fullScreenCallback?.onAdFailedToShow()
            return
        }
        // Only the first loaded config is shown, and it stays in the list.
        val adConfig = loadedAds.firstOrNull()
        if (adConfig == null) {
            fullScreenCallback?.onAdFailedToShow()
            return
        }
        // The dismiss listener is set before launch, so it is in place once the activity can
        // close.
        adConfig.dismissListener = AdDismissListener(this)
        val intent = Intent(activity, DortaLorAdActivity::class.java)
            .putExtras(
                Bundle().apply {
                    // The config is passed as a binder under "full_screen_ads", so the receiver
                    // must read that same key.
                    putBinder(
                        "full_screen_ads",
                        AdDataBinder(adConfig)
                    )
                }
            )
        activity.startActivity(intent)
    }
}
