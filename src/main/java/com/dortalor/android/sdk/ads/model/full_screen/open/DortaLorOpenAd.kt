/*
 * Wraps an AdLoader so an open ad can be loaded and shown through a small public surface. Each
 * load call marks the loader with the open ad type and the given unit id, then starts the load on
 * the main thread and reports results through an OpenAdLoadListener built from the caller's
 * callback and this wrapper. The getters and the full-screen callback read and write the loader
 * directly.
 */
package com.dortalor.android.sdk.ads.model.full_screen.open

import android.app.Activity
import android.content.Context
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdFullScreenCallback
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdOpenLoadCallback
import com.dortalor.android.sdk.ads.model.DortaLorAdType
import com.dortalor.sdk.ads.AdLoader
import com.dortalor.sdk.ads.OpenAdLoadListener
import com.dortalor.sdk.ads.value
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DortaLorOpenAd {
    private val impl = AdLoader()
    val adUnitId: String get() = impl.adId.value()
    val revenue: Double get() = impl.price.value()
    val networkName: String get() = impl.network.value()

    fun load(context: Context, adUnitId: String, callback: DortaLorAdOpenLoadCallback) {
        val loadListener = OpenAdLoadListener(callback, this)
        impl.adType = DortaLorAdType.OPEN.value
        impl.adId = adUnitId
        // A new scope is created on each call and not kept, so nothing here can cancel a load once
        // it starts.
        CoroutineScope(Dispatchers.Main).launch {
            impl.loadAd(context, loadListener)
        }
    }

    fun show(activity: Activity) {
        impl.showAd(activity)
    }

    /**
     * Delegating to the loader's property means setting this before or after load gives the loader
     * the same callback object.
     */
    var fullScreenAdCallback: DortaLorAdFullScreenCallback? by impl::fullScreenCallback
}
