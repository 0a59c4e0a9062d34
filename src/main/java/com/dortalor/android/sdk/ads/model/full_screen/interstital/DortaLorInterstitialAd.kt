/*
 * Public interstitial facade over one AdLoader: load sets the loader's slot type and unit id and
 * starts loading on the main thread. show and the full-screen callback go straight to the same
 * loader, so show only works after a successful load has filled it.
 */
package com.dortalor.android.sdk.ads.model.full_screen.interstital

import android.app.Activity
import android.content.Context
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdFullScreenCallback
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdInterstitialLoadCallback
import com.dortalor.android.sdk.ads.model.DortaLorAdType
import com.dortalor.sdk.ads.AdLoader
import com.dortalor.sdk.ads.InterstitialCallbackAdapter
import com.dortalor.sdk.ads.value
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** A full-screen house ad, as [com.dortalor.android.sdk.ads.model.full_screen.open.DortaLorOpenAd] for the interstitial slot. */
class DortaLorInterstitialAd {
    private val impl = AdLoader()
    /**
     * These read the loader's current fields through value() on each access, so they change as the
     * loader updates them.
     */
    val adUnitId: String get() = impl.adId.value()
    val revenue: Double get() = impl.price.value()
    val networkName: String get() = impl.network.value()

    fun load(context: Context, adUnitId: String, callback: DortaLorAdInterstitialLoadCallback) {
        impl.adType = DortaLorAdType.INTERSTITIAL.value
        impl.adId = adUnitId
        // Loading runs in a new main-thread coroutine, so load returns before any result; the
        // outcome reaches the callback through InterstitialCallbackAdapter together with this ad.
        CoroutineScope(Dispatchers.Main).launch {
            impl.loadAd(context, InterstitialCallbackAdapter(callback, this@DortaLorInterstitialAd))
        }
    }

    fun show(activity: Activity) {
        impl.showAd(activity)
    }

    /**
     * Delegated to the loader's property: reading or writing it reads or writes fullScreenCallback
     * on the same AdLoader.
     */
    var fullScreenAdCallback: DortaLorAdFullScreenCallback? by impl::fullScreenCallback
}
