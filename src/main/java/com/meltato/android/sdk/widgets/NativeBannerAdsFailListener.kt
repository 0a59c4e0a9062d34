/*
 * Forwards click, load-failure and load-success events unchanged to an optional inner listener,
 * and ignores them when that listener is null.
 */
package com.meltato.android.sdk.widgets

import com.meltato.android.sdk.listener.CustomSDKAdsListenerAdapter

class NativeBannerAdsFailListener(private val listener: CustomSDKAdsListenerAdapter?) : CustomSDKAdsListenerAdapter()  {
    override fun onAdClick() {
        listener?.onAdClick()
    }

    override fun onAdsLoadFail() {
        listener?.onAdsLoadFail()
    }

    override fun onAdsLoaded() {
        listener?.onAdsLoaded()
    }

}
