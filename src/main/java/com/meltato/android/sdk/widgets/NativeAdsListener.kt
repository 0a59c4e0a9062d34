/*
 * Native ad event listener that only forwards clicks, as onAdClick on the adapter. Load,
 * impression and load-failure events are received and dropped.
 */
package com.meltato.android.sdk.widgets

import com.meltato.android.sdk.listener.CustomSDKAdsListenerAdapter
import com.google.android.gms.ads.nativead.NativeAd
import com.google.sdk_bmik.NativeAdEventListener

class NativeAdsListener(private val adapter: CustomSDKAdsListenerAdapter?) :
    NativeAdEventListener<NativeAd> {
    override fun onAdLoaded(adName: String, adsResult: NativeAd) {
        
    }

    override fun onAdImpression(adName: String) {
        
    }

    override fun onAdFailedToLoad(adName: String, error: Any?) {
        
    }

    override fun onAdClicked(adName: String) {
        adapter?.onAdClick()
    }
}
