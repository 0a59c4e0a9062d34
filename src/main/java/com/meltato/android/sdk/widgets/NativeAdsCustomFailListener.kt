/*
 * Forwards load-success, load-failure and click events unchanged to an optional inner listener;
 * when that listener is null, every event does nothing.
 */
package com.meltato.android.sdk.widgets

import com.meltato.android.sdk.listener.CustomSDKAdsListenerAdapter

class NativeAdsCustomFailListener(private val listener: CustomSDKAdsListenerAdapter?) : CustomSDKAdsListenerAdapter() {
    override fun onAdsLoaded() {
        listener?.onAdsLoaded()
    }

    override fun onAdsLoadFail() {
        listener?.onAdsLoadFail()
    }

    override fun onAdClick() {
        listener?.onAdClick()
    }
}
